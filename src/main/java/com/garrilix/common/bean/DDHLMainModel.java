/*
 * Home-page response model. The outer class only serves as a namespace for Result. Result holds
 * strings, boxed numbers, one HbTxTask and a list of MyList items, all exposed through plain
 * getters and setters. Nothing here validates or converts values, so whatever was set is returned
 * unchanged.
 */
package com.garrilix.common.bean;

import java.util.List;

/**
 * 首页数据：用户信息、余额和群列表
 */
public class DDHLMainModel {

    /**
     * The numbers in Result are boxed (Double, Integer), so any of them may be null. Unboxing a
     * null, as in int n = getCpFrequencyFromGroup(), throws NullPointerException.
     */
    public static class Result {
        private String userName;
        private Double userMoney;
        private String kefuUrl;
        private String userPic;
        private HbTxTask hbTxTask;
        /**
         * list is returned as stored and is null until set.
         */
        private List<MyList> list;
        private Integer cpFrequencyFromGroup;
        private Integer cpadSwitchMrscjrsy;

        public String getUserName() { return userName; }
        public void setUserName(String userName) { this.userName = userName; }
        public Double getUserMoney() { return userMoney; }
        public void setUserMoney(Double userMoney) { this.userMoney = userMoney; }
        public String getKefuUrl() { return kefuUrl; }
        public void setKefuUrl(String kefuUrl) { this.kefuUrl = kefuUrl; }
        public String getUserPic() { return userPic; }
        public void setUserPic(String userPic) { this.userPic = userPic; }
        public HbTxTask getHbTxTask() { return hbTxTask; }
        public void setHbTxTask(HbTxTask hbTxTask) { this.hbTxTask = hbTxTask; }
        public List<MyList> getList() { return list; }
        public void setList(List<MyList> list) { this.list = list; }
        public Integer getCpFrequencyFromGroup() { return cpFrequencyFromGroup; }
        public void setCpFrequencyFromGroup(Integer cpFrequencyFromGroup) { this.cpFrequencyFromGroup = cpFrequencyFromGroup; }
        public Integer getCpadSwitchMrscjrsy() { return cpadSwitchMrscjrsy; }
        public void setCpadSwitchMrscjrsy(Integer cpadSwitchMrscjrsy) { this.cpadSwitchMrscjrsy = cpadSwitchMrscjrsy; }

        /** 红包提现任务进度 */
        public static class HbTxTask {
            /**
             * Both counts are boxed and start null, so reading either into an int without a null
             * check throws NullPointerException.
             */
            private Integer lqNum;
            private Integer totalNum;

            public Integer getLqNum() { return lqNum; }
            public void setLqNum(Integer lqNum) { this.lqNum = lqNum; }
            public Integer getTotalNum() { return totalNum; }
            public void setTotalNum(Integer totalNum) { this.totalNum = totalNum; }
        }

        /** 群列表项：type 群类型，name 群名称 */
        public static class MyList {
            /**
             * Unlike Result, MyList uses primitives, so type defaults to 0 and click to false when
             * unset. name, content and icon start null.
             */
            private int type;
            private String name;
            private String content;
            private String icon;
            private boolean click;

            public int getType() { return type; }
            public void setType(int type) { this.type = type; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getContent() { return content; }
            public void setContent(String content) { this.content = content; }
            public String getIcon() { return icon; }
            public void setIcon(String icon) { this.icon = icon; }
            /**
             * The primitive boolean click is read through isClick, following the JavaBeans form.
             */
            public boolean isClick() { return click; }
            public void setClick(boolean click) { this.click = click; }
        }
    }
}
