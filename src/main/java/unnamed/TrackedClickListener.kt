/*
 * View.OnClickListener that forwards a tap to ItemClickListener.onItemClick with a stored
 * position, routed through an AspectJ join point. When the class loads, the companion builds a
 * static join-point description once. onClick then makes a join point for each tap and passes it,
 * with the VoiceAspect instance, into onClickAdvice. That method logs, plays the click sound
 * through SoundManager and then runs onClickBody.
 */
package unnamed

import android.util.Log
import android.view.View

import com.garrilix.common.aspect.VoiceAspect
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class TrackedClickListener(val listener: ItemClickListener, val position:Int):View.OnClickListener {




    companion object{
        /**
         * Filled once during class initialization by preClinit and shared by every instance and
         * every click.
         */
        private var onClickStaticPart: JoinPoint.StaticPart? = null
        init {
            preClinit()
        }

        private fun preClinit() {
            val factory = Factory("OnClickListener.java", TrackedClickListener::class.java)
            // Describes a method-execution of a public onClick(View) returning void with the given
            // declaring type; this description is built once rather than per click.
            onClickStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1", "onClick", "com.garrilix.common.generated.callback.OnClickListener", "android.view.View", "callbackArg_0", "", "void"),
                11
            )
        }

        private fun onClickAdvice(
            clickListener: TrackedClickListener,
            view: View?,
            joinPoint: JoinPoint,
            voiceAspect: VoiceAspect,
            proceedingJoinPoint: ProceedingJoinPoint
        ) {
            // Any Exception from the sound or the listener is caught and logged, so a failing
            // click handler does not crash the tap.
            try {
                Log.e("ClickTrace","点击了...")
                SoundManager.playClickSound()
                // The sound plays before the listener runs, so a listener exception still leaves
                // the sound played.
                onClickBody(clickListener, view, proceedingJoinPoint)
            } catch (e: Exception) {
                Log.e("ClickTrace", "点击处理出错", e)
            }
        }


        private fun onClickBody(
            clickListener: TrackedClickListener,
            view: View?,
            joinPoint: JoinPoint
        ) {
            // Delivers the position captured at construction, not any position read from the view
            // at click time.
            clickListener.listener.onItemClick(clickListener.position, view)
        }
    }

    interface ItemClickListener {
        fun onItemClick(position: Int, view: View?)
    }
    override fun onClick(view: View?) {
        val voiceAspect = VoiceAspect.aspectOf()
        // The listener is passed as both the this and the target object, with the clicked view as
        // the only argument.
        val joinPoint: JoinPoint = Factory.makeJP(onClickStaticPart, this, this, view)
        onClickAdvice(
            this,
            view,
            joinPoint,
            voiceAspect,
            joinPoint as ProceedingJoinPoint
        )
    }
}
