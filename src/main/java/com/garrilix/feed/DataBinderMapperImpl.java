/*
 * Resolves data-binding classes for the thirty layouts of this module. A layout resource id is
 * first narrowed through INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 30. getDataBinder
 * then switches on that number, checks the root view's tag string and builds the matching binding
 * class, or returns null for an id it does not know. getLayoutId works in the other direction,
 * from tag string to resource id, through InnerLayoutIdLookup, while convertBrIdToString turns a
 * binding variable id into its name through InnerBrLookup. The tables are filled once in static
 * initialisers and only read afterwards, so one instance can serve any number of calls.
 */
package com.garrilix.feed;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.feed.databinding.ActivityFeedHomeBindingImpl;
import com.garrilix.feed.databinding.ChatGroupDialogInputBindingImpl;
import com.garrilix.feed.databinding.ChatGroupDialogMoneyWithdrawTipBindingImpl;
import com.garrilix.feed.databinding.ChatGroupDialogRedArrivedBindingImpl;
import com.garrilix.feed.databinding.ChatGroupDialogShakeHandsBindingImpl;
import com.garrilix.feed.databinding.ChatGroupInputBindingImpl;
import com.garrilix.feed.databinding.ChatGroupLeftAdViewBindingImpl;
import com.garrilix.feed.databinding.ChatGroupLeftRedEnvelopeBindingImpl;
import com.garrilix.feed.databinding.ChatGroupLeftTextViewBindingImpl;
import com.garrilix.feed.databinding.ChatGroupMoneyBindingImpl;
import com.garrilix.feed.databinding.ChatGroupMoneyWithdrawBindingImpl;
import com.garrilix.feed.databinding.ChatGroupResultItemBindingImpl;
import com.garrilix.feed.databinding.ChatGroupRightTextViewBindingImpl;
import com.garrilix.feed.databinding.DialogAllWithdrawSuccessBindingImpl;
import com.garrilix.feed.databinding.DialogConfirmWithdrawMoneyBindingImpl;
import com.garrilix.feed.databinding.DialogLoginNotEnoughBindingImpl;
import com.garrilix.feed.databinding.DialogNineLotteryRandomGoldResultBindingImpl;
import com.garrilix.feed.databinding.DialogNineLotteryResultBindingImpl;
import com.garrilix.feed.databinding.DialogWithdrawRedResultBindingImpl;
import com.garrilix.feed.databinding.FragmentChatGroupBindingImpl;
import com.garrilix.feed.databinding.FragmentChatGroupResultBindingImpl;
import com.garrilix.feed.databinding.FragmentFeedHomeBindingImpl;
import com.garrilix.feed.databinding.FragmentNineLotteryBindingImpl;
import com.garrilix.feed.databinding.FragmentUserSettingBindingImpl;
import com.garrilix.feed.databinding.FragmentWithdrawFeedBindingImpl;
import com.garrilix.feed.databinding.ItemNineLotteryGridBindingImpl;
import com.garrilix.feed.databinding.RedAnimLayoutBindingImpl;
import com.garrilix.feed.databinding.ToolAboutUsFragmentBindingImpl;
import com.garrilix.feed.databinding.WidgetDialogAddWidgetHintBindingImpl;
import com.garrilix.feed.databinding.WithdrawPayTypeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout needs entries kept in step in three places: a LAYOUT_ constant with its put in
 * INTERNAL_LAYOUT_ID_LOOKUP, a case with its tag literal in the single-view getDataBinder, and a
 * tag-to-id put in InnerLayoutIdLookup. If one of these is left out, that layout returns null,
 * throws, or is reported as id 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 30 with no gaps or repeats. Zero is never used because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as a layout that
   * does not belong here. These values serve as switch case labels, so they must stay compile-time
   * constants.
   */
  private static final int LAYOUT_ACTIVITYFEEDHOME = 1;

  private static final int LAYOUT_CHATGROUPDIALOGINPUT = 2;

  private static final int LAYOUT_CHATGROUPDIALOGMONEYWITHDRAWTIP = 3;

  private static final int LAYOUT_CHATGROUPDIALOGREDARRIVED = 4;

  private static final int LAYOUT_CHATGROUPDIALOGSHAKEHANDS = 5;

  private static final int LAYOUT_CHATGROUPINPUT = 6;

  private static final int LAYOUT_CHATGROUPLEFTADVIEW = 7;

  private static final int LAYOUT_CHATGROUPLEFTREDENVELOPE = 8;

  private static final int LAYOUT_CHATGROUPLEFTTEXTVIEW = 9;

  private static final int LAYOUT_CHATGROUPMONEY = 10;

  private static final int LAYOUT_CHATGROUPMONEYWITHDRAW = 11;

  private static final int LAYOUT_CHATGROUPRESULTITEM = 12;

  private static final int LAYOUT_CHATGROUPRIGHTTEXTVIEW = 13;

  private static final int LAYOUT_DIALOGALLWITHDRAWSUCCESS = 14;

  private static final int LAYOUT_DIALOGCONFIRMWITHDRAWMONEY = 15;

  private static final int LAYOUT_DIALOGLOGINNOTENOUGH = 16;

  private static final int LAYOUT_DIALOGNINELOTTERYRANDOMGOLDRESULT = 17;

  private static final int LAYOUT_DIALOGNINELOTTERYRESULT = 18;

  private static final int LAYOUT_DIALOGWITHDRAWREDRESULT = 19;

  private static final int LAYOUT_FRAGMENTCHATGROUP = 20;

  private static final int LAYOUT_FRAGMENTCHATGROUPRESULT = 21;

  private static final int LAYOUT_FRAGMENTFEEDHOME = 22;

  private static final int LAYOUT_FRAGMENTNINELOTTERY = 23;

  private static final int LAYOUT_FRAGMENTUSERSETTING = 24;

  private static final int LAYOUT_FRAGMENTWITHDRAWFEED = 25;

  private static final int LAYOUT_ITEMNINELOTTERYGRID = 26;

  private static final int LAYOUT_REDANIMLAYOUT = 27;

  private static final int LAYOUT_TOOLABOUTUSFRAGMENT = 28;

  private static final int LAYOUT_WIDGETDIALOGADDWIDGETHINT = 29;

  private static final int LAYOUT_WITHDRAWPAYTYPE = 30;

  /**
   * Maps R.layout ids, which are large resource integers, to the small local numbers above, so the
   * switch in getDataBinder can use compact case labels. The capacity of 30 equals the number of
   * puts in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

  static {
    // Each put pairs one layout resource with its local number. The order of the puts has no
    // effect, because SparseIntArray keeps its keys sorted and finds them by binary search.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_home, LAYOUT_ACTIVITYFEEDHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_group_dialog_input, LAYOUT_CHATGROUPDIALOGINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_group_dialog_money_withdraw_tip, LAYOUT_CHATGROUPDIALOGMONEYWITHDRAWTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_group_dialog_red_arrived, LAYOUT_CHATGROUPDIALOGREDARRIVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_group_dialog_shake_hands, LAYOUT_CHATGROUPDIALOGSHAKEHANDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_group_input, LAYOUT_CHATGROUPINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_group_left_ad_view, LAYOUT_CHATGROUPLEFTADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_group_left_red_envelope, LAYOUT_CHATGROUPLEFTREDENVELOPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_group_left_text_view, LAYOUT_CHATGROUPLEFTTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_group_money, LAYOUT_CHATGROUPMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_group_money_withdraw, LAYOUT_CHATGROUPMONEYWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_group_result_item, LAYOUT_CHATGROUPRESULTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_group_right_text_view, LAYOUT_CHATGROUPRIGHTTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_all_withdraw_success, LAYOUT_DIALOGALLWITHDRAWSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_withdraw_money, LAYOUT_DIALOGCONFIRMWITHDRAWMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login_not_enough, LAYOUT_DIALOGLOGINNOTENOUGH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_nine_lottery_random_gold_result, LAYOUT_DIALOGNINELOTTERYRANDOMGOLDRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_nine_lottery_result, LAYOUT_DIALOGNINELOTTERYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdraw_red_result, LAYOUT_DIALOGWITHDRAWREDRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_group, LAYOUT_FRAGMENTCHATGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_group_result, LAYOUT_FRAGMENTCHATGROUPRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feed_home, LAYOUT_FRAGMENTFEEDHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nine_lottery, LAYOUT_FRAGMENTNINELOTTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_setting, LAYOUT_FRAGMENTUSERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdraw_feed, LAYOUT_FRAGMENTWITHDRAWFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nine_lottery_grid, LAYOUT_ITEMNINELOTTERYGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.red_anim_layout, LAYOUT_REDANIMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_about_us_fragment, LAYOUT_TOOLABOUTUSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_dialog_add_widget_hint, LAYOUT_WIDGETDIALOGADDWIDGETHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.withdraw_pay_type, LAYOUT_WITHDRAWPAYTYPE);
  }

  /**
   * Builds the binding for a single inflated root view. The steps run in a fixed order: translate
   * layoutId, reject an untagged view, then require the exact tag of that layout. For example,
   * R.layout.chat_group_money gives local number 10, the LAYOUT_CHATGROUPMONEY case runs, and a
   * view tagged "layout/chat_group_money_0" yields a new ChatGroupMoneyBindingImpl. Each
   * successful call constructs a new binding object, and nothing is cached.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is missing from the table comes back as 0. That skips the whole block and ends at
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so views of other layouts can
      // be untagged without causing an error.
      final Object tag = view.getTag();
      // For a known layout, an untagged root view throws a RuntimeException rather than returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one literal of the form "layout/<name>_0". Because equals
      // is called on the literal, a tag that is not a String simply fails to match instead of
      // throwing ClassCastException. A mismatch throws IllegalArgumentException naming the layout
      // and the received tag, so this method never binds a view with the class of a different
      // layout.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFEEDHOME: {
          if ("layout/activity_feed_home_0".equals(tag)) {
            return new ActivityFeedHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_home is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATGROUPDIALOGINPUT: {
          if ("layout/chat_group_dialog_input_0".equals(tag)) {
            return new ChatGroupDialogInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_group_dialog_input is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATGROUPDIALOGMONEYWITHDRAWTIP: {
          if ("layout/chat_group_dialog_money_withdraw_tip_0".equals(tag)) {
            return new ChatGroupDialogMoneyWithdrawTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_group_dialog_money_withdraw_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATGROUPDIALOGREDARRIVED: {
          if ("layout/chat_group_dialog_red_arrived_0".equals(tag)) {
            return new ChatGroupDialogRedArrivedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_group_dialog_red_arrived is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATGROUPDIALOGSHAKEHANDS: {
          if ("layout/chat_group_dialog_shake_hands_0".equals(tag)) {
            return new ChatGroupDialogShakeHandsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_group_dialog_shake_hands is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATGROUPINPUT: {
          if ("layout/chat_group_input_0".equals(tag)) {
            return new ChatGroupInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_group_input is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATGROUPLEFTADVIEW: {
          if ("layout/chat_group_left_ad_view_0".equals(tag)) {
            return new ChatGroupLeftAdViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_group_left_ad_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATGROUPLEFTREDENVELOPE: {
          if ("layout/chat_group_left_red_envelope_0".equals(tag)) {
            return new ChatGroupLeftRedEnvelopeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_group_left_red_envelope is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATGROUPLEFTTEXTVIEW: {
          if ("layout/chat_group_left_text_view_0".equals(tag)) {
            return new ChatGroupLeftTextViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_group_left_text_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATGROUPMONEY: {
          if ("layout/chat_group_money_0".equals(tag)) {
            return new ChatGroupMoneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_group_money is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATGROUPMONEYWITHDRAW: {
          if ("layout/chat_group_money_withdraw_0".equals(tag)) {
            return new ChatGroupMoneyWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_group_money_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATGROUPRESULTITEM: {
          if ("layout/chat_group_result_item_0".equals(tag)) {
            return new ChatGroupResultItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_group_result_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATGROUPRIGHTTEXTVIEW: {
          if ("layout/chat_group_right_text_view_0".equals(tag)) {
            return new ChatGroupRightTextViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_group_right_text_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGALLWITHDRAWSUCCESS: {
          if ("layout/dialog_all_withdraw_success_0".equals(tag)) {
            return new DialogAllWithdrawSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_all_withdraw_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMWITHDRAWMONEY: {
          if ("layout/dialog_confirm_withdraw_money_0".equals(tag)) {
            return new DialogConfirmWithdrawMoneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_withdraw_money is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGINNOTENOUGH: {
          if ("layout/dialog_login_not_enough_0".equals(tag)) {
            return new DialogLoginNotEnoughBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login_not_enough is invalid. Received: " + tag);
        }
        // The two nine-lottery result dialogs are separate layouts with separate tags. They cannot
        // be confused, because the match uses full string equality and not a prefix test.
        case  LAYOUT_DIALOGNINELOTTERYRANDOMGOLDRESULT: {
          if ("layout/dialog_nine_lottery_random_gold_result_0".equals(tag)) {
            return new DialogNineLotteryRandomGoldResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_nine_lottery_random_gold_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNINELOTTERYRESULT: {
          if ("layout/dialog_nine_lottery_result_0".equals(tag)) {
            return new DialogNineLotteryResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_nine_lottery_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWITHDRAWREDRESULT: {
          if ("layout/dialog_withdraw_red_result_0".equals(tag)) {
            return new DialogWithdrawRedResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_red_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATGROUP: {
          if ("layout/fragment_chat_group_0".equals(tag)) {
            return new FragmentChatGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_group is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATGROUPRESULT: {
          if ("layout/fragment_chat_group_result_0".equals(tag)) {
            return new FragmentChatGroupResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_group_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDHOME: {
          if ("layout/fragment_feed_home_0".equals(tag)) {
            return new FragmentFeedHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feed_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNINELOTTERY: {
          if ("layout/fragment_nine_lottery_0".equals(tag)) {
            return new FragmentNineLotteryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nine_lottery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERSETTING: {
          if ("layout/fragment_user_setting_0".equals(tag)) {
            return new FragmentUserSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWITHDRAWFEED: {
          if ("layout/fragment_withdraw_feed_0".equals(tag)) {
            return new FragmentWithdrawFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_withdraw_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNINELOTTERYGRID: {
          if ("layout/item_nine_lottery_grid_0".equals(tag)) {
            return new ItemNineLotteryGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nine_lottery_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_REDANIMLAYOUT: {
          if ("layout/red_anim_layout_0".equals(tag)) {
            return new RedAnimLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for red_anim_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLABOUTUSFRAGMENT: {
          if ("layout/tool_about_us_fragment_0".equals(tag)) {
            return new ToolAboutUsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_about_us_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETDIALOGADDWIDGETHINT: {
          if ("layout/widget_dialog_add_widget_hint_0".equals(tag)) {
            return new WidgetDialogAddWidgetHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_dialog_add_widget_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_WITHDRAWPAYTYPE: {
          if ("layout/withdraw_pay_type_0".equals(tag)) {
            return new WithdrawPayTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for withdraw_pay_type is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local number is 0. Every number from 1 to 30 has a case, and each case
    // either returns or throws.
    return null;
  }

  /**
   * Variant for a binding built from several root views. A null or empty array returns null before
   * any lookup is done. For a layout of this module, the first view must carry a tag or a
   * RuntimeException is thrown. After that check the method still returns null, as it does for
   * unknown ids, because no case here builds a binding from several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other elements of the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup used when only a tag string is known. A null tag returns 0 without touching the
   * map, and a tag missing from InnerLayoutIdLookup also returns 0. For example,
   * "layout/fragment_feed_home_0" returns R.layout.fragment_feed_home, which getDataBinder then
   * narrows to local number 22.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, so an unknown tag cannot raise a
    // NullPointerException here.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a local binding id, or null if the id is not in InnerBrLookup.
   * For example, 24 gives "vm" and 31 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Negative ids and ids above 30 also give null, because SparseArray.get returns null for any
    // key that is absent.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding one fresh mapper instance from each of nine other
   * packages. The initial capacity of 9 matches the number of adds, so the list never grows. Since
   * nothing is shared between calls, a caller may change the returned list without affecting later
   * calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.common.withdraw.DataBinderMapperImpl());
    result.add(new com.example.library_mvvm.DataBinderMapperImpl());
    result.add(new com.garrilix.base.DataBinderMapperImpl());
    result.add(new com.garrilix.common.DataBinderMapperImpl());
    result.add(new com.garrilix.common_ui.DataBinderMapperImpl());
    result.add(new com.garrilix.switch_manage.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class, so the table is built only when convertBrIdToString first touches it. Ids are
   * dense from 0 to 30, and the values must stay in step with DataBindingIds.
   */
  private static class InnerBrLookup {
    /**
     * The index is the binding variable id and the value is its name, so the 31 slots hold ids 0
     * to 30.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(31);

    static {
      // Ids 0 to 25 follow the ASCII order of their names, and ids 26 to 30 form a second sorted
      // run. Lookups do not depend on this order; only each id-to-name pair matters. For example,
      // brVm is 24 in DataBindingIds and maps to "vm" here.
      sKeys.put(0, "_all");
      sKeys.put(1, "callback");
      sKeys.put(2, "click");
      sKeys.put(3, "content");
      sKeys.put(4, "controller");
      sKeys.put(5, "ctrl");
      sKeys.put(6, "errorDes");
      sKeys.put(7, "errorDescription");
      sKeys.put(8, "headImg");
      sKeys.put(9, "ipAddress");
      sKeys.put(10, "isTransparent");
      sKeys.put(11, "item");
      sKeys.put(12, "level");
      sKeys.put(13, "mGetMoney");
      sKeys.put(14, "mIsTransparent");
      sKeys.put(15, "mUserMoney");
      sKeys.put(16, "moneyWithdrawOnClick");
      sKeys.put(17, "needVideo");
      sKeys.put(18, "ratio");
      sKeys.put(19, "rentCount");
      sKeys.put(20, "resource");
      sKeys.put(21, "sendOnClick");
      sKeys.put(22, "type");
      sKeys.put(23, "userMoney");
      sKeys.put(24, "vm");
      sKeys.put(25, "withdrawOnClick");
      sKeys.put(26, "bean");
      sKeys.put(27, "fragment");
      sKeys.put(28, "proxyClick");
      sKeys.put(29, "result");
      sKeys.put(30, "viewModel");
    }
  }

  /**
   * Holder class for the tag-to-resource map used by getLayoutId; it is initialised on first use,
   * like InnerBrLookup. Its 30 keys are exactly the tag literals tested in getDataBinder, and its
   * values are exactly the keys of INTERNAL_LAYOUT_ID_LOOKUP. So any tag found here leads to a
   * switch case that accepts that tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);

    static {
      // Every key ends in _0, the same suffix the switch expects. A tag with any other suffix is
      // not found here, and getLayoutId returns 0 for it.
      sKeys.put("layout/activity_feed_home_0", R.layout.activity_feed_home);
      sKeys.put("layout/chat_group_dialog_input_0", R.layout.chat_group_dialog_input);
      sKeys.put("layout/chat_group_dialog_money_withdraw_tip_0", R.layout.chat_group_dialog_money_withdraw_tip);
      sKeys.put("layout/chat_group_dialog_red_arrived_0", R.layout.chat_group_dialog_red_arrived);
      sKeys.put("layout/chat_group_dialog_shake_hands_0", R.layout.chat_group_dialog_shake_hands);
      sKeys.put("layout/chat_group_input_0", R.layout.chat_group_input);
      sKeys.put("layout/chat_group_left_ad_view_0", R.layout.chat_group_left_ad_view);
      sKeys.put("layout/chat_group_left_red_envelope_0", R.layout.chat_group_left_red_envelope);
      sKeys.put("layout/chat_group_left_text_view_0", R.layout.chat_group_left_text_view);
      sKeys.put("layout/chat_group_money_0", R.layout.chat_group_money);
      sKeys.put("layout/chat_group_money_withdraw_0", R.layout.chat_group_money_withdraw);
      sKeys.put("layout/chat_group_result_item_0", R.layout.chat_group_result_item);
      sKeys.put("layout/chat_group_right_text_view_0", R.layout.chat_group_right_text_view);
      sKeys.put("layout/dialog_all_withdraw_success_0", R.layout.dialog_all_withdraw_success);
      sKeys.put("layout/dialog_confirm_withdraw_money_0", R.layout.dialog_confirm_withdraw_money);
      sKeys.put("layout/dialog_login_not_enough_0", R.layout.dialog_login_not_enough);
      sKeys.put("layout/dialog_nine_lottery_random_gold_result_0", R.layout.dialog_nine_lottery_random_gold_result);
      sKeys.put("layout/dialog_nine_lottery_result_0", R.layout.dialog_nine_lottery_result);
      sKeys.put("layout/dialog_withdraw_red_result_0", R.layout.dialog_withdraw_red_result);
      sKeys.put("layout/fragment_chat_group_0", R.layout.fragment_chat_group);
      sKeys.put("layout/fragment_chat_group_result_0", R.layout.fragment_chat_group_result);
      sKeys.put("layout/fragment_feed_home_0", R.layout.fragment_feed_home);
      sKeys.put("layout/fragment_nine_lottery_0", R.layout.fragment_nine_lottery);
      sKeys.put("layout/fragment_user_setting_0", R.layout.fragment_user_setting);
      sKeys.put("layout/fragment_withdraw_feed_0", R.layout.fragment_withdraw_feed);
      sKeys.put("layout/item_nine_lottery_grid_0", R.layout.item_nine_lottery_grid);
      sKeys.put("layout/red_anim_layout_0", R.layout.red_anim_layout);
      sKeys.put("layout/tool_about_us_fragment_0", R.layout.tool_about_us_fragment);
      sKeys.put("layout/widget_dialog_add_widget_hint_0", R.layout.widget_dialog_add_widget_hint);
      sKeys.put("layout/withdraw_pay_type_0", R.layout.withdraw_pay_type);
    }
  }
}
