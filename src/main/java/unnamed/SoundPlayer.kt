/*
 * Plays short sounds through one SoundPool that is built on first use. loadSounds must run before
 * playSound. It loads R.raw.new_ticket and stores the pool's returned id under key 700. playSound
 * looks up a key and plays its sound at a volume taken from the music stream. release() also
 * builds the pool first if it has not been built yet.
 */
package unnamed

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import com.rentefen.ticketapp.App
import com.rentefen.ticketapp.R

object SoundPlayer {
    private var audioManager: AudioManager? = null
        get() {
            // If the service lookup yields null, the field stays null and the lookup is retried on
            // the next access.
            if (field == null) {
                field = App.instance.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
            }
            return field
        }


    /**
     * Maps caller keys such as 700 to the ids returned by SoundPool.load.
     */
    private val soundIds = HashMap<Int, Int>()//保存SoundPool 返回的音频ID

    /**
     * The pool is built on first use by loadSounds, playSound or release.
     */
    private val soundPoolLazy = lazy {
        val builder = SoundPool.Builder().apply {
            // At most 10 sounds can play at the same time.
            setMaxStreams(10)
        }
        val audioAttributes = AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_INSTANT)
        try {
            // setAllowedCapturePolicy exists only from API 29. Any exception here is logged and
            // the pool is still built.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                audioAttributes.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_NONE)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            DebugLog.logStackTrace(e)
        }
        builder.setAudioAttributes(audioAttributes.build()).build()
    }

    private val soundPool by soundPoolLazy

    fun release() {
        soundPool.release()
    }

    fun playSound(soundId: Int) {
        // Volume is the current music volume divided by its maximum, so 7 of 15 gives about 0.47.
        // Without an AudioManager it is 1.
        val volume = if (audioManager == null) 1f else audioManager!!.run {
            getStreamVolume(AudioManager.STREAM_MUSIC) / getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat()
        }
        val leftVolume = volume
        val rightVolume = volume

        val loadedSoundId = soundIds[soundId]
        // Keys that were never loaded, or whose stored id is not positive, are skipped silently.
        if (loadedSoundId != null && loadedSoundId > 0) {
            // Plays with priority 100, no loop (0) and normal rate (1f).
            soundPool.play(loadedSoundId, leftVolume, rightVolume, 100, 0, 1f)
        }
    }

    fun loadSounds(context: Context) {
        val pool = soundPool
        val assetFileDescriptor = context.resources.openRawResourceFd(R.raw.new_ticket)
        if (assetFileDescriptor != null) {
            soundIds[700] = pool.load(assetFileDescriptor, 1)
            try {
                assetFileDescriptor.close()
            } catch (e: Exception) {
                // A failed close is only printed; the sound id has already been stored.
                e.printStackTrace()
            }
        }
    }
}
