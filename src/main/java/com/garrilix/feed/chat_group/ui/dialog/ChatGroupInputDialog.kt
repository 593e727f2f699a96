/*
 * Shows a bottom popup with a text field and a send button, reporting every edit through onChange
 * and every send through onSend. show builds the popup with XPopup and returns the shown view so
 * the caller can dismiss it; onCreate wires both listeners once the layout is inflated.
 */
package com.garrilix.feed.chat_group.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.garrilix.feed.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView

/** 底部输入框：内容变化回调 onChange，点发送回调 onSend 并清空 */
@SuppressLint("ViewConstructor")
class ChatGroupInputDialog(context: Context, private val onChange: (String) -> Unit, private val onSend: (String) -> Unit) :
    BottomPopupView(context) {

    override fun getImplLayoutId() = R.layout.chat_group_dialog_input

    override fun onCreate() {
        super.onCreate()
        val input = findViewById<EditText>(R.id.et_content)
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // A null Editable is passed on as an empty string. This also fires for the clear done
            // after sending, so onChange receives an empty string right after each onSend.
            override fun afterTextChanged(s: Editable?) = onChange(s?.toString().orEmpty())
        })
        findViewById<TextView>(R.id.tv_send).setOnClickListener {
            // The text is read before the field is cleared: typing "hi" and tapping send calls
            // onSend("hi") and then onChange(""). An empty field still calls onSend with an empty
            // string.
            val text = input.text.toString()
            onSend(text)
            input.setText("")
        }
    }

    companion object {
        fun show(activity: Activity?, onChange: (String) -> Unit, onSend: (String) -> Unit): BasePopupView? {
            // With no activity nothing is shown and null is returned.
            activity ?: return null
            return XPopup.Builder(activity).asCustom(ChatGroupInputDialog(activity, onChange, onSend)).show()
        }
    }
}
