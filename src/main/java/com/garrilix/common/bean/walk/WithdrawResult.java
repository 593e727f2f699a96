package com.garrilix.common.bean.walk;

/**
 * 提现结果
 */
public class WithdrawResult {
    private String type;
    private int payType;
    private boolean is_big;
    private String waiter_url;
    private String withdraw_tips2;
    private String detx_btn_text;
    private Double money;
    private String account_name;
    private String account_pic;

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public int getPayType() { return payType; }
    public void setPayType(int payType) { this.payType = payType; }
    public boolean isIs_big() { return is_big; }
    public void setIs_big(boolean is_big) { this.is_big = is_big; }
    public String getWaiter_url() { return waiter_url; }
    public void setWaiter_url(String waiter_url) { this.waiter_url = waiter_url; }
    public String getWithdraw_tips2() { return withdraw_tips2; }
    public void setWithdraw_tips2(String withdraw_tips2) { this.withdraw_tips2 = withdraw_tips2; }
    public String getDetx_btn_text() { return detx_btn_text; }
    public void setDetx_btn_text(String detx_btn_text) { this.detx_btn_text = detx_btn_text; }
    public Double getMoney() { return money; }
    public void setMoney(Double money) { this.money = money; }
    public String getAccount_name() { return account_name; }
    public void setAccount_name(String account_name) { this.account_name = account_name; }
    public String getAccount_pic() { return account_pic; }
    public void setAccount_pic(String account_pic) { this.account_pic = account_pic; }
}
