/*
 * Declares the typed view references and bindable variables for the feed home layout, plus static
 * factories that create or attach a binding. The concrete subclass fills these fields from its
 * slot array and implements the abstract setters. Callers read views directly from the public
 * fields. The factories either inflate fragment_feed_home or wrap a view already inflated from it.
 */
package com.garrilix.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.feed.R;

/**
 * Base binding for fragment_feed_home: user name, balance, the withdraw / customer service /
 * settings entries, the small ad container and the group list.
 */
public abstract class FragmentFeedHomeBinding extends ViewDataBinding {

    /**
     * The six text views are filled or wired by the implementation's executeBindings. The name,
     * balance and task line are rewritten on each matching rebind, so text set on them directly
     * can be overwritten.
     */
    @NonNull
    public final android.widget.TextView tvUserName;
    @NonNull
    public final android.widget.TextView tvUserMoney;
    @NonNull
    public final android.widget.TextView tvWithdraw;
    @NonNull
    public final android.widget.TextView tvService;
    @NonNull
    public final android.widget.TextView tvSetting;
    @NonNull
    public final android.widget.TextView tvTaskProgress;
    /**
     * This view and the four after it carry no binding expression in the implementation. They are
     * located by id and only exposed for the fragment's own code.
     */
    @NonNull
    public final android.view.View flTranslucent;
    @NonNull
    public final android.widget.ImageView ivHead;
    @NonNull
    public final android.widget.FrameLayout ivService;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvRedPaper;
    @NonNull
    public final androidx.constraintlayout.widget.Group gpMain;
    // variables
    @Bindable
    protected com.garrilix.feed.viewmodel.FeedHomeViewModel mVm;
    /**
     * The implementation reads this handler at click time, so replacing it takes effect on the
     * next tap without redrawing anything.
     */
    @Bindable
    protected com.garrilix.feed.ui.fragment.FeedHomeFragment.FeedHomeActions mClick;
    /**
     * The data of this resource supplies the task progress line; a null resource or null data
     * clears that line.
     */
    @Bindable
    protected com.garrilix.common.network.Resource<com.garrilix.common.bean.DDHLMainModel.Result> mResult;

    /**
     * Called only from the implementation, with views already cast from its slot array.
     * _localFieldCount is 0 there, since no observable fields are tracked.
     */
    protected FragmentFeedHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView TvUserName
        , android.widget.TextView TvUserMoney
        , android.widget.TextView TvWithdraw
        , android.widget.TextView TvService
        , android.widget.TextView TvSetting
        , android.widget.TextView TvTaskProgress
        , android.view.View FlTranslucent
        , android.widget.ImageView IvHead
        , android.widget.FrameLayout IvService
        , androidx.recyclerview.widget.RecyclerView RvRedPaper
        , androidx.constraintlayout.widget.Group GpMain
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvUserName = TvUserName;
        this.tvUserMoney = TvUserMoney;
        this.tvWithdraw = TvWithdraw;
        this.tvService = TvService;
        this.tvSetting = TvSetting;
        this.tvTaskProgress = TvTaskProgress;
        this.flTranslucent = FlTranslucent;
        this.ivHead = IvHead;
        this.ivService = IvService;
        this.rvRedPaper = RvRedPaper;
        this.gpMain = GpMain;
    }

    /**
     * Implemented by the subclass, which also moves its LiveData observers from the old view model
     * to the new one.
     */
    public abstract void setVm(@Nullable com.garrilix.feed.viewmodel.FeedHomeViewModel vm);

    @Nullable
    public com.garrilix.feed.viewmodel.FeedHomeViewModel getVm() {
        return mVm;
    }

    public abstract void setClick(@Nullable com.garrilix.feed.ui.fragment.FeedHomeFragment.FeedHomeActions click);

    @Nullable
    public com.garrilix.feed.ui.fragment.FeedHomeFragment.FeedHomeActions getClick() {
        return mClick;
    }

    public abstract void setResult(@Nullable com.garrilix.common.network.Resource<com.garrilix.common.bean.DDHLMainModel.Result> result);

    @Nullable
    public com.garrilix.common.network.Resource<com.garrilix.common.bean.DDHLMainModel.Result> getResult() {
        return mResult;
    }

    /**
     * Each inflate overload ends in inflateInternal with the fragment_feed_home layout id. The
     * forms without a component use the default component, and the single-argument form never
     * attaches to a parent.
     */
    @NonNull
    public static FragmentFeedHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFeedHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFeedHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentFeedHomeBinding>inflateInternal(inflater, R.layout.fragment_feed_home, null, false, component);
    }
    @NonNull
    @Deprecated
    public static FragmentFeedHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentFeedHomeBinding>inflateInternal(inflater, R.layout.fragment_feed_home, root, attachToRoot, component);
    }
    /**
     * The view must have been inflated from fragment_feed_home, since that layout id is what the
     * lookup checks against.
     */
    public static FragmentFeedHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFeedHomeBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentFeedHomeBinding)bind(component, view, R.layout.fragment_feed_home);
    }
}
