package com.garrilix.mvvm.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.weldeza.home.R

/**
 * 承载单个 Fragment 的 Activity：启动参数作为 fragment 的 arguments，
 * 经 launcher 启动时 fragment 设置的结果回到调用方
 */
class BaseReplaceFragmentActivity : AppCompatActivity() {

    companion object {
        /** 待承载的 fragment，onCreate 取走后清空 */
        private var pendingFragment: Fragment? = null

        @JvmStatic
        @JvmOverloads
        fun startFragment(
            fragment: Fragment,
            activity: Activity?,
            args: Bundle,
            launcher: ActivityResultLauncher<Intent>? = null
        ) {
            // With a null activity, nothing is stored and nothing is started.
            activity ?: return
            pendingFragment = fragment
            val intent = Intent(activity, BaseReplaceFragmentActivity::class.java)
            intent.putExtras(args)
            if (launcher != null) launcher.launch(intent) else activity.startActivity(intent)
        }

        /** fragment 保留自己的 arguments */
        @JvmStatic
        fun show(fragment: Fragment, activity: Activity?, launcher: ActivityResultLauncher<Intent>?) {
            startFragment(fragment, activity, fragment.arguments ?: Bundle(), launcher)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_activity_replace_fragment)
        // On recreation the fragment manager restores the fragment itself.
        if (savedInstanceState != null) return
        val fragment = pendingFragment
        pendingFragment = null
        if (fragment == null) {
            finish()
            return
        }
        fragment.arguments = intent.extras ?: Bundle()
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_replace_container, fragment)
            .commitAllowingStateLoss()
    }
}
