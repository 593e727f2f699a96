/*
 * Shows one page of a three-step tool guide. The factory stores the step number in the fragment
 * arguments, and initView reads it back, sets the view model's last-step flag and loads the
 * matching guide image into the bound image view. The click handler bound to the layout opens the
 * tool main screen and then closes the host activity.
 */
package com.weldeza.home.health.fragment

import android.os.Bundle
import com.garrilix.mvvm.base.BaseDbFragment
import com.weldeza.home.R
import com.weldeza.home.databinding.ToolFragmentGuideBinding
import com.weldeza.home.health.viewmodel.ToolGuideViewModel
import unnamed.ImageLoader
import unnamed.RouterHelper

class ToolGuideFragment : BaseDbFragment<ToolGuideViewModel, ToolFragmentGuideBinding>() {

    companion object Factory {
        fun newInstance(type: Int): ToolGuideFragment {
            val bundle = Bundle()
            val fragment = ToolGuideFragment()
            bundle.putInt("TYPE", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Step shown by this page. It stays 1 when no arguments or no "TYPE" key exist, because getInt
     * falls back to 1.
     */
    private var type = 1
    override fun layoutId(): Int = R.layout.tool_fragment_guide

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        // The layout calls goToToolMain through this proxy. A new handler is created on each
        // initView.
        mDatabind.clickProxy = ToMainClickHandler()
        arguments?.let {
            type = it.getInt("TYPE", 1)
        }
        // The flag is true only for step 3. For example, newInstance(3) makes it true, while
        // newInstance(2) or a missing argument makes it false.
        mViewModel.guideLastStep.value = type == 3

        // Any step outside 1..3 matches no branch, so no image is loaded and the image view keeps
        // its layout default.
        when (type) {
            1 -> ImageLoader.loadImage(
                activity,
                R.drawable.pic_tool_guide_1,
                mDatabind.ivToolGuide
            )

            2 -> ImageLoader.loadImage(
                activity,
                R.drawable.pic_tool_guide_2,
                mDatabind.ivToolGuide
            )

            3 -> ImageLoader.loadImage(
                activity,
                R.drawable.pic_tool_guide_3,
                mDatabind.ivToolGuide
            )
        }
    }

    inner class ToMainClickHandler {
        fun goToToolMain() {
            RouterHelper.navigate("/library_mvvm/ToolMainActivity")
            // The host activity is finished after navigating. It is null-safe, since
            // activity can be null.
            activity?.finish()
        }
    }
}
