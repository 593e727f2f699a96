/*
 * AspectJ aspect that calls SoundManager.playClickSound before each method marked VoiceClick. The
 * companion holds the single aspect instance, created in its static initializer. aspectOf hands
 * that instance out, or throws NoAspectBoundException carrying the recorded cause.
 */
package com.garrilix.common.aspect

import org.aspectj.lang.annotation.Aspect
import org.aspectj.lang.annotation.Before
import unnamed.SoundManager

/**
 * VoiceClick 点击音效
 */
@Aspect
class VoiceAspect {

    /**
     * Matches the execution of any method with the annotation, whatever its name, return type or
     * parameters.
     */
    @Before("execution(@com.garrilix.common.aspect.VoiceClick * *(..))")
    fun onVoiceClick() {
        SoundManager.playClickSound()
    }

    /**
     * Same single-instance setup as TrackActionAspect: aspectOf throws if construction failed.
     */
    companion object {
        @JvmField
        var `ajc$perSingletonInstance`: com.garrilix.common.aspect.VoiceAspect? = null

        private var `ajc$initFailureCause`: Throwable? = null

        @JvmStatic
        fun aspectOf(): com.garrilix.common.aspect.VoiceAspect {
            if (`ajc$perSingletonInstance` == null) {
                throw org.aspectj.lang.NoAspectBoundException(
                    "com.garrilix.common.aspect.VoiceAspect",
                    `ajc$initFailureCause`
                )
            }
            return `ajc$perSingletonInstance`!!
        }

        @JvmStatic
        fun hasAspect(): Boolean = `ajc$perSingletonInstance` != null

        /**
         * A constructor failure is stored rather than thrown. The instance then stays null, and
         * hasAspect reports false.
         */
        init {
            try {
                `ajc$perSingletonInstance` = com.garrilix.common.aspect.VoiceAspect()
            } catch (e: Throwable) {
                `ajc$initFailureCause` = e
            }
        }
    }
}
