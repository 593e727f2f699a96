/*
 * Declares AspectJ pointcuts matching execution of onCreate and onDestroy on Activity and its
 * subclasses. No advice in this class refers to them. One instance is built when the companion
 * initializes, and aspectOf hands it out.
 */
package com.common.track

import org.aspectj.lang.annotation.Aspect
import org.aspectj.lang.annotation.Pointcut

/**
 * activity onCreate, onDestroy埋点
 */
@Aspect
class TrackAspect {
    /**
     * Activity+ widens the match to every Activity subclass. The body is empty because a pointcut
     * method carries only its annotation.
     */
    @Pointcut("execution(* android.app.Activity+.onCreate(..))")
    public fun activityOnCreatePointcut() {

    }

    @Pointcut("execution(* android.app.Activity+.onDestroy(..))")
    public fun activityOnDestroyPointcut() {

    }

    private var startActivityTime = 0L

    companion object {
        @JvmField
        var `ajc$perSingletonInstance`: com.common.track.TrackAspect? = null

        @JvmStatic
        fun aspectOf(): com.common.track.TrackAspect {
            if (`ajc$perSingletonInstance` == null) {
                throw org.aspectj.lang.NoAspectBoundException(
                    "com.common.track.TrackAspect",
                    `ajc$initFailureCause`
                )
            }
            return `ajc$perSingletonInstance`!!
        }

        @JvmStatic
        public fun hasAspect(): Boolean {
            return `ajc$perSingletonInstance` != null
        }

        private var `ajc$initFailureCause`: Throwable? =
            null

        private fun `ajc$postClinit`() {
            com.common.track.TrackAspect.`ajc$perSingletonInstance` =
                com.common.track.TrackAspect()
        }

        /**
         * Construction errors are caught and kept in ajc$initFailureCause, so companion
         * initialization itself does not fail; aspectOf reports the error later.
         */
        init {
            try {
                com.common.track.TrackAspect.`ajc$postClinit`()
            } catch (e: Throwable) {
                com.common.track.TrackAspect.`ajc$initFailureCause` = e
            }
        }
    }
}
