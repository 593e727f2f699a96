/*
 * Process-wide audio playback held in one singleton with four MediaPlayer slots. The slots hold
 * looping background music streamed from a stored link, short effects picked by a numeric type
 * code, a voice player and a reused click sound. Effects and clicks lower the voice player to 0.1
 * while they play and raise it again on completion. Background music and clicks reread their
 * on/off switches from SettingsStore on every call. Playback exceptions are printed and swallowed
 * rather than thrown to callers.
 */
package unnamed

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.text.TextUtils
import com.garrilix.common.R
import com.garrilix.common.app.AppConstants
import com.garrilix.common.helper.ToastHelper

/**
 * 音效管理
 */
object SoundManager {

    private var bgmPlayer: MediaPlayer? = null           //全局背景音乐播放器
    private var effectPlayer: MediaPlayer? = null        //全局音效播放器 (单次播放)
    private var voicePlayer: MediaPlayer? = null         //人声效果播放器
    private var clickPlayer: MediaPlayer? = null         //点击音乐播放
    /**
     * True while the music player prepares asynchronously. It starts true, so resume and pause are
     * skipped until the prepared listener clears it.
     */
    private var bgmPreparing = true

    /**
     * Type codes for playEffect. Each Alt code plays the same clip as its counterpart: 4 plays the
     * clip of 1, and 6 plays the clip of 2.
     */
    private var homeCoinType = 0                         //首页金币动画音效
    private var redPacketComingType = 1                  //红包来了音效
    private var coinWithdrawType = 2                     //金币与提现结果音效
    private var lotteryRunType = 3                       //九宫格抽奖音效
    private var redPacketComingAltType = 4               //红包来了音效
    private var redSignType = 5                          //签到红包音效
    private var coinWithdrawAltType = 6                  //金币与提现结果音效
    private var countdownType = 7                        //倒计时音效
    private var clickType = 8                          //点击音效
    private var groupApplaudType = 9                          //群鼓掌音效

    @JvmStatic
    fun getGroupApplaudType(): Int {
        return groupApplaudType
    }

    @JvmStatic
    fun getLotteryRunType(): Int {
        return lotteryRunType
    }

    @JvmStatic
    fun getCoinWithdrawType(): Int {
        return coinWithdrawType
    }

    @JvmStatic
    fun getHomeCoinType(): Int {
        return homeCoinType
    }

    /**
     * 播放背景音乐
     */
    @JvmStatic
    fun playBgm() {
        // All three settings are read on every call, so a changed value takes effect at the next
        // playBgm.
        val isOpenAllBgm = SettingsStore.getBoolean("KEY_OPEN_ALL_BG_MUSIC", true)
        val musicLink = SettingsStore.getString("KEY_ALL_BG_MUSIC_LINK", "")
        val mainPages = SettingsStore.getInt("KEY_TO_MAIN_ACTIVITY", 1)
        // A KEY_TO_MAIN_ACTIVITY value of 1, which is also the default when unset, turns music
        // off. Otherwise music needs the switch on (default on) and a non-empty link.
        if (mainPages == 1) {
            return
        } else {
            if (isOpenAllBgm && !TextUtils.isEmpty(musicLink)) {
                try {
                    // Created once (again after a failure); later calls only resume the existing player.
                    if (bgmPlayer == null) {
                        MediaPlayer().apply {
                            // Assigned before setup so the error listener and the catch block
                            // release this same instance.
                            bgmPlayer = this
                            // The legacy STREAM_MUSIC type ties playback to the media volume.
                            setAudioAttributes(
                                AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_MUSIC)
                                    .build()
                            )
                            setDataSource(musicLink)
                            isLooping = true
                            // Set before prepareAsync so that a repeat playBgm, or a pauseBgm,
                            // during loading leaves the unprepared player alone.
                            bgmPreparing = true
                            ToastHelper.showToast("加载音乐中，请等待！")
                            prepareAsync()
                            // Returning false lets the completion listener run. The failed player
                            // is released and dropped, so a later playBgm builds a new one.
                            setOnErrorListener { _, _, _ ->
                                bgmPlayer?.release()
                                bgmPlayer = null
                                false
                            }
                            setOnPreparedListener {
                                // Clearing the flag here enables later resume and pause calls, and
                                // start begins looping playback.
                                bgmPreparing = false
                                start()
                            }
                        }
                    }
                    // On a repeat call this resumes a prepared but paused player. While it is
                    // preparing or already playing, nothing happens.
                    if (bgmPlayer?.isPlaying == false && !bgmPreparing) {
                        bgmPlayer?.start()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A half-built player is dropped, so a later playBgm tries again.
                    bgmPlayer?.release()
                    bgmPlayer = null
                }
            }
        }
    }

    @JvmStatic
    fun playEffect(effectType: Int) {
        try {
            // Each known type builds a new player with create(), which returns a prepared player
            // or null. The previous player is released first, so an unknown type plays nothing.
            effectPlayer?.release()
            effectPlayer = null
            if (effectType == coinWithdrawType || effectType == coinWithdrawAltType) {  //金币和提现结果弹窗
                effectPlayer =
                    MediaPlayer.create(AppConstants.appContext, R.raw.coin_or_withdraw_result_autio)
            } else if (effectType == lotteryRunType) {  //九宫格抽奖
                effectPlayer =
                    MediaPlayer.create(AppConstants.appContext, R.raw.nine_lottery_running_audio)
            } else if (effectType == homeCoinType) {  //首页红包金币动画音效
                effectPlayer =
                    MediaPlayer.create(AppConstants.appContext, R.raw.home_coin_anim_audio)
            } else if (effectType == redPacketComingType || effectType == redPacketComingAltType) {  //红包来了音效
                effectPlayer =
                    MediaPlayer.create(AppConstants.appContext, R.raw.red_packet_coming_audio);
            } else if (effectType == redSignType) {  //签到红包音效
                effectPlayer =
                    MediaPlayer.create(AppConstants.appContext, R.raw.red_sign_random_audio)
            } else if (effectType == countdownType) {  //倒计时音效
                effectPlayer =
                    MediaPlayer.create(AppConstants.appContext, R.raw.red_count_down_audio)
            } else if (effectType == clickType) {  //点击音效
                effectPlayer =
                    MediaPlayer.create(AppConstants.appContext, R.raw.red_packet_click_audio)
            } else if (effectType == groupApplaudType) {  //群鼓掌音效
                effectPlayer =
                    MediaPlayer.create(AppConstants.appContext, R.raw.chat_group_voice_applaud)
            }
            // Every effect plays at full player volume, whatever the voice level.
            effectPlayer?.setVolume(1.0f, 1.0f) //播放音效的时候保证音效音量控制在最大值
            // A null player compares as null rather than false, so nothing starts.
            if (effectPlayer?.isPlaying == false) {
                // The voice drops to 0.1 for the effect and returns to 1 on completion. If a new
                // effect replaces this one first, the released player never completes, and the new
                // effect's listener restores the volume.
                setVoiceVolume(0.1f)
                effectPlayer?.start()
                effectPlayer?.setOnCompletionListener {
                    setVoiceVolume(1f)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 背景音乐暂停
     */
    @JvmStatic
    fun pauseBgm() {
        try {
            // Only a playing, fully prepared player is paused, and a null player is skipped.
            if (bgmPlayer?.isPlaying == true && !bgmPreparing) {
                bgmPlayer?.pause()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 暂停播放人声音效
     */
    @JvmStatic
    fun pauseVoice() {
        try {
            if (voicePlayer?.isPlaying == true) {
                voicePlayer?.pause()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置人声播放器音量
     */
    @JvmStatic
    fun setVoiceVolume(volume: Float) {
        // Both channels get the same 0–1 level, relative to the stream volume. The call does
        // nothing while no voice player exists.
        voicePlayer?.setVolume(volume, volume)
    }

    /**
     * 点击音乐播放
     */
    @JvmStatic
    fun playClickSound() {
        // IS_OPEN_BACKGROUND_VOICE defaults to false, so clicks stay silent until that setting is
        // stored as true.
        val isOpenBackground = SettingsStore.getBoolean("IS_OPEN_BACKGROUND_VOICE", false)
        if (!isOpenBackground) {
            return
        } else
            try {
                // Created once and reused. If create returns null, the next click tries again.
                if (clickPlayer == null) {
                    clickPlayer =
                        MediaPlayer.create(AppConstants.appContext, R.raw.answer_btn_click)
                }
                clickPlayer?.setVolume(1.0f, 1.0f) //播放音效的时候保证音效音量控制在最大值
                // A click that arrives while the previous click is still playing is dropped, not
                // restarted.
                if (clickPlayer?.isPlaying == false) {
                    // On completion the voice returns to 0.8, not the 1.0 that playEffect
                    // restores.
                    setVoiceVolume(0.1f)
                    clickPlayer?.start()
                    clickPlayer?.setOnCompletionListener {
                        setVoiceVolume(0.8f)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
    }
}
