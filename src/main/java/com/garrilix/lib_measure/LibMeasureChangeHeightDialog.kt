/*
 * Shows a dialog for editing a height value and reports the confirmed number through a callback.
 * An edit field holds the value, and minus and plus buttons step it by one without going below
 * zero. A text watcher keeps currentHeight in sync with whatever is typed. showWithHeight can seed
 * the field before the first show, and onCreate then copies the same value in.
 */
package com.garrilix.lib_measure

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.WindowManager
import com.garrilix.lib_scan.databinding.LibmeasureDialogModifyHeightBinding

/**
 * initialHeight only seeds currentHeight; callback receives the value when the user confirms.
 */
class LibMeasureChangeHeightDialog(context: Context, private val initialHeight: Int, private val callback: (Int) -> Unit) : Dialog(context) {

    private var currentHeight = initialHeight

    val mDataBind by lazy { LibmeasureDialogModifyHeightBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mDataBind.root)

        // Sizes the window to 80% of the screen width and dims what lies behind it at 0.7.
        window?.attributes!!.apply {
            width = (context.resources.displayMetrics.widthPixels * 0.8f).toInt()
            dimAmount = 0.7f
            window?.attributes = this
        }
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        // showWithHeight may have set the height before show() ran this
        mDataBind.etHeight.setText(currentHeight.toString())
        mDataBind.etHeight.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Empty or non-numeric text yields 0, so confirming an empty field reports 0.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                currentHeight = s.toString().toIntOrNull() ?: 0
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // Moves the cursor to the end of the shown number.
        mDataBind.etHeight.setSelection(currentHeight.toString().length)

        // Dismisses first, then hands the current value to the callback.
        mDataBind.btnConfirm.setOnClickListener {
            dismiss()
            callback(currentHeight)
        }

        // Does nothing when the text is not a number; otherwise it steps down, so 0 becomes -1 and
        // is clamped back to 0.
        mDataBind.btnMinus.setOnClickListener {
            mDataBind.etHeight.text.toString().toIntOrNull()?.let { current ->
                val next = current.dec()
                mDataBind.etHeight.setText(if (next >= 0) next.toString() else "0")
                mDataBind.etHeight.setSelection(mDataBind.etHeight.text.length)
            }
        }

        mDataBind.btnPlus.setOnClickListener {
            mDataBind.etHeight.text.toString().toIntOrNull()?.let { current ->
                val next = current.inc()
                // The clamp also catches overflow: Int.MAX_VALUE plus one wraps to a negative
                // number and is shown as 0.
                mDataBind.etHeight.setText(if (next >= 0) next.toString() else "0")
                mDataBind.etHeight.setSelection(mDataBind.etHeight.text.length)
            }
        }
    }

    /**
     * Sets the value before show(). On the first call the binding is inflated here, and onCreate
     * then writes the same value again.
     */
    fun showWithHeight(height: Int) {
        currentHeight = height
        mDataBind.etHeight.setText(height.toString())
        mDataBind.etHeight.setSelection(currentHeight.toString().length)
        show()
    }
}
