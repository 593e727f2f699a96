/*
 * Shows how much money was received and hands that amount back to the calling activity. The amount
 * comes from a JSON argument parsed once, on first use; both the confirm button and the back key
 * lead to finishWithMoney, which sets the activity result and closes the activity.
 */
package com.garrilix.feed.chat_group.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.garrilix.common.bean.chat_group.ChatGroupResultBean
import com.garrilix.feed.R
import com.google.gson.Gson
import unnamed.TextResources

/**
 * 领取结果页：显示领到的金额，返回时把金额 (chat_group_get_money) 交回群页面。
 */
class ChatGroupResultFragment : Fragment() {

    /**
     * A missing or unparsable argument yields null: runCatching turns a parse exception into null,
     * and Gson returns null for a null string.
     */
    private val result: ChatGroupResultBean? by lazy {
        runCatching { Gson().fromJson(arguments?.getString("chat_group_take_red_result"), ChatGroupResultBean::class.java) }.getOrNull()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_chat_group_result, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no result the screen shows 0.00, the same default finishWithMoney sends back.
        view.findViewById<TextView>(R.id.tv_money).text = "${TextResources.getText28()}到 ${result?.hongbao_money ?: "0.00"} 元"
        view.findViewById<TextView>(R.id.tv_back).apply {
            text = "收下"
            setOnClickListener { finishWithMoney() }
        }
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed; while
        // it is registered, back sets the result before finishing instead of just closing.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = finishWithMoney()
        })
    }

    private fun finishWithMoney() {
        // A fragment no longer attached to an activity does nothing here.
        val activity = activity ?: return
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("chat_group_get_money", result?.hongbao_money ?: "0.00"))
        activity.finish()
    }
}
