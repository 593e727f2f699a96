/*
 * Reports analytics events for methods annotated with TrackAction, taking name, key and desc from
 * the annotation. The around advice handles annotations whose after flag is false and tracks
 * before the method runs. The after advice handles after set to true once the method has returned
 * or thrown, so each non-null annotation is reported by exactly one of the two. In both, desc
 * "random-close" suppresses tracking, desc "old-new" is replaced by a new-user or old-user label
 * from AppConfigStore, and any other desc is sent unchanged. The singleton is reached through
 * aspectOf.
 */
package com.common.track.action

import android.util.Log

import com.common.track.action.TrackAction
import com.garrilix.common.app.AppConstants

import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.lang.annotation.After
import org.aspectj.lang.annotation.Around
import org.aspectj.lang.annotation.Aspect
import org.aspectj.lang.annotation.Pointcut

import unnamed.Analytics
import unnamed.AppConfigStore

/**
 * TrackAction 埋点
 */
@Aspect
class TrackActionAspect {
    /**
     * Binds the matched method's TrackAction annotation to the trackAction parameter, so both
     * advice methods receive it by name.
     */
    @Pointcut("execution(@com.common.track.action.TrackAction * *(..)) && @annotation(trackAction)")
    public fun exeAction(trackAction: TrackAction) {

    }

    /**
     * With action.after false, tracking happens before proceed, so the event is sent even if the
     * method then throws. With a null action or after set to true, the method just proceeds.
     */
    @Around("exeAction(action)")
    @Throws(Throwable::class)
    fun onExeAction(joinPoint: ProceedingJoinPoint, action: TrackAction?) {
        if (action != null && !action.after) {
            // random-close skips logging and tracking but still runs the method. It returns early
            // so the method is not run a second time by the proceed at the end.
            if ("random-close" == action.desc) {
                joinPoint.proceed()
                return
            }
            Log.e(
                "TrackAction",
                "track-action-name:" + action.name
            )
            Log.e(
                "TrackAction",
                "track-action-key:" + action.key
            )
            Log.e(
                "TrackAction",
                "track-action-desc:" + action.desc
            )
            // Example: desc old-new with userData.isOld false sends 新用户 (new user); isOld true, or
            // no userData at all, sends 老用户 (old user).
            if ("old-new" == action.desc) {
                val userDataBean = AppConfigStore.instance.userData
                if (userDataBean != null && !userDataBean.isOld) {
                    Analytics.track(
                        AppConstants.appContext,
                        action.name, action.key,
                        "新用户"
                    )
                } else {
                    Analytics.track(
                        AppConstants.appContext,
                        action.name, action.key,
                        "老用户"
                    )
                }
            } else {
                Analytics.track(
                    AppConstants.appContext,
                    action.name, action.key,
                    action.desc
                )
            }
        }
        joinPoint.proceed()
    }

    @After("exeAction(action)")
    fun onExeActionAfter(action: TrackAction?) {
        if (action != null && action.after) {
            if ("random-close" == action.desc) {
                return
            }
            Log.e(
                "TrackAction",
                "track-action-name-after:" + action.name
            )
            Log.e(
                "TrackAction",
                "track-action-key-after:" + action.key
            )
            Log.e(
                "TrackAction",
                "track-action-desc-after:" + action.desc
            )
            Log.e(
                "TrackAction",
                "track-action-desc-after:" + action.after
            )
            if("old-new" == action.desc) {
                val userDataBean = AppConfigStore.instance.userData
                if (userDataBean != null && !userDataBean.isOld) {
                    Analytics.track(
                        AppConstants.appContext,
                        action.name, action.key,
                        "新用户"
                    )
                } else {
                    Analytics.track(
                        AppConstants.appContext,
                        action.name, action.key,
                        "老用户"
                    )
                }
            }else {
                Analytics.track(
                    AppConstants.appContext,
                    action.name, action.key,
                    action.desc
                )
            }
        }
    }

    companion object {
        @JvmField
        var `ajc$perSingletonInstance`: com.common.track.action.TrackActionAspect? = null

        /**
         * Same singleton access as TrackAspect: when construction failed, this throws
         * NoAspectBoundException with the stored cause.
         */
        @JvmStatic
        fun aspectOf(): com.common.track.action.TrackActionAspect {
            if (`ajc$perSingletonInstance` == null) {
                throw org.aspectj.lang.NoAspectBoundException(
                    "com.common.track.action.TrackActionAspect",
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
            com.common.track.action.TrackActionAspect.`ajc$perSingletonInstance` =
                com.common.track.action.TrackActionAspect()
        }

        init {
            try {
                com.common.track.action.TrackActionAspect.`ajc$postClinit`()
            } catch (e: Throwable) {
                com.common.track.action.TrackActionAspect.`ajc$initFailureCause` = e
            }
        }
    }
}
