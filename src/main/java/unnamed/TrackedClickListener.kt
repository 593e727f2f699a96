package unnamed

import android.util.Log
import android.view.View

import com.garrilix.common.aspect.VoiceAspect
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint

/**
 * Click listener that plays a click sound, then forwards the click with the position fixed at
 * construction.
 */
class TrackedClickListener(val listener: ItemClickListener, val position:Int):View.OnClickListener {




    companion object{
        private var onClickStaticPart: JoinPoint.StaticPart? = null
        /**
         * The static join point part is built once, when the companion object is initialised.
         */
        init {
            preClinit()
        }

        private fun preClinit() {
            val factory = AspectJoinPointFactory("OnClickListener.java", TrackedClickListener::class.java)
            onClickStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1", "onClick", "com.garrilix.common.generated.callback.OnClickListener", "android.view.View", "callbackArg_0", "", "void"),
                11
            )
        }

        private fun onClickAdvice(
            paramOnClickListener: TrackedClickListener,
            paramView: View?,
            joinPoint: JoinPoint,
            paramVoiceAspect: VoiceAspect,
            proceedingJoinPoint: ProceedingJoinPoint
        ) {
            // Any Exception from the sound or the listener is caught and logged, so a failing
            // click handler does not crash the tap.
            try {
                Log.e("ClickTrace","点击了...")
                SoundManager.playClickSound()
                // The sound plays before the listener runs, and it plays even if the listener then
                // throws.
                onClickBody(paramOnClickListener, paramView, proceedingJoinPoint)
            } catch (e: Exception) {
                Log.e("ClickTrace", "点击处理出错", e)
            }
        }


        private fun onClickBody(
            paramOnClickListener: TrackedClickListener,
            paramView: View?,
            joinPoint: JoinPoint
        ) {
            paramOnClickListener.listener.onItemClick(paramOnClickListener.position, paramView)
        }
    }

    interface ItemClickListener {
        fun onItemClick(position: Int, view: View?)
    }
    override fun onClick(paramView: View?) {
        val voiceAspect = VoiceAspect.aspectOf()
        // A join point is built per click with this listener as both this and target.
        val joinPoint: JoinPoint = AspectJoinPointFactory.makeJP(onClickStaticPart, this, this, paramView)
        onClickAdvice(
            this,
            paramView,
            joinPoint,
            voiceAspect,
            joinPoint as ProceedingJoinPoint
        )
    }
}
