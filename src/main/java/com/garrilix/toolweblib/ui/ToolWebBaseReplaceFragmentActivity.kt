/*
 * Hosts one fragment in a fresh activity. start keeps the fragment in a companion field shared by
 * every instance and launches this activity with the caller's bundle as extras. onCreate inflates
 * the layout, and initView puts the kept fragment into R.id.content with those extras as its
 * arguments. So start must run before the activity is created; if nothing is pending on a first
 * creation, the activity finishes at once, and onDestroy clears the field.
 */
package com.garrilix.toolweblib.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.MutableLiveData
import com.garrilix.toolweblib.R
import com.garrilix.toolweblib.databinding.LibToolWebActivityReplaceFragmentBinding

class ToolWebBaseReplaceFragmentActivity: AppCompatActivity() {
    companion object {
        /**
         * Holds the fragment between start and initView; null when nothing is pending.
         */
        private var pendingFragment: Fragment? = null

        fun start(fragment: Fragment, activity: Activity?, arguments: Bundle) {
            // With a null activity nothing is stored and nothing is launched.
            activity?.let {
                pendingFragment = fragment
                val intent = Intent(activity, ToolWebBaseReplaceFragmentActivity::class.java)
                intent.putExtras(arguments)
                activity.startActivity(intent)
            }
        }



    }

    private var finishEvent: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    private val mDatabinding: LibToolWebActivityReplaceFragmentBinding by lazy {
        LibToolWebActivityReplaceFragmentBinding.inflate(layoutInflater)
    }

    override fun finish() {
        super.finish()
        finishEvent.value = true
    }

    fun initView(savedInstanceState: Bundle?) {
        // On recreation after state was saved, the fragment manager restores the earlier fragment,
        // so replacing it again is skipped.
        if (savedInstanceState != null) {
            return
        }
        if(pendingFragment == null){
            finish()
            return
        }
        pendingFragment?.let {
            // The launch extras become the fragment's arguments, which is how the caller's bundle
            // reaches it.
            it.arguments = intent.extras
            replaceFragment(it,R.id.content)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(mDatabinding.root)
        initView(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing here drops the fragment once this activity ends; the next start sets it again.
        pendingFragment = null
    }

    fun replaceFragment(fragment: Fragment, id: Int) {
        val beginTransaction: FragmentTransaction = this.supportFragmentManager.beginTransaction()
        beginTransaction.replace(id, fragment)
        // Lets the replace go through even after state was saved, at the risk of the change being
        // lost on restore.
        beginTransaction.commitAllowingStateLoss()
    }

}
