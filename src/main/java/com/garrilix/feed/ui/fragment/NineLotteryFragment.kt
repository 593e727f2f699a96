/*
 * Shows a three-by-three grid dialog where a start tap picks one random cell, marks it and opens a
 * result popup. The index in selected is the only state. The grid adapter reads it on every bind
 * to show or hide each cell's flag. The start button refuses to pick again while it is set, and
 * the popup's callback either dismisses the dialog or clears it for another draw. onFinish runs
 * when the dialog's view is torn down, whichever way it was closed.
 */
package com.garrilix.feed.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.feed.R
import com.garrilix.feed.ui.dialog.NineLotteryResultDialog
import com.lxj.xpopup.XPopup
import java.util.Random

/**
 * 九宫格抽奖：点开始随机停在一格并弹出结果，关闭时回调 onFinish。
 */
class NineLotteryFragment : DialogFragment() {

    private var onFinish: (() -> Unit)? = null
    /**
     * -1 means no cell is picked. Values 0 to 8 are the picked cell, matching the nine items and
     * random.nextInt(9).
     */
    private var selected = -1
    private val random = Random()

    fun setOnFinish(onFinish: () -> Unit) {
        this.onFinish = onFinish
    }

    fun show(manager: FragmentManager) = show(manager, "NineLotteryFragment")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_nine_lottery, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val grid = view.findViewById<RecyclerView>(R.id.rv_grid)
        // Three columns over nine items give the 3-by-3 layout, so position 4 is the centre cell.
        grid.layoutManager = GridLayoutManager(requireContext(), 3)
        grid.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_nine_lottery_grid, parent, false)) {}

            override fun getItemCount() = 9

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                holder.itemView.findViewById<View>(R.id.flag_iv).visibility = if (position == selected) View.VISIBLE else View.GONE
            }
        }
        view.findViewById<TextView>(R.id.tv_start).setOnClickListener {
            // Taps are ignored while a pick is shown, so a second draw cannot start until the
            // popup callback resets selected.
            if (selected != -1) return@setOnClickListener
            selected = random.nextInt(9)
            // Only the picked cell is rebound, which makes its flag visible because its position
            // now equals selected.
            grid.adapter?.notifyItemChanged(selected)
            // 结果弹窗：关闭(0)结束抽奖，继续(2)再抽一次
            val resultDialog = NineLotteryResultDialog(requireContext())
            resultDialog.setResultSelectCall(1) {
                // selected.also { selected = -1 } returns the old index after resetting the field.
                // With selected at 4, notifyItemChanged(4) rebinds cell 4, which now fails the
                // position == selected test and hides its flag.
                if (it == 0) dismiss() else grid.adapter?.notifyItemChanged(selected.also { selected = -1 })
            }
            XPopup.Builder(requireContext()).asCustom(resultDialog).show()
        }
        view.findViewById<TextView>(R.id.tv_close).setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after any teardown of the view, including the close button and the result popup's
        // dismiss path.
        onFinish?.invoke()
    }

    companion object {
        fun newInstance() = NineLotteryFragment()
    }
}
