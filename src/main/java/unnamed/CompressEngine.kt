/*
 * Compresses picked images with Luban for the picture selector's compress hook and writes the
 * results into the app cache directory under generated names. Each source reports through the
 * key-value callback, with its compressed path on success or null on failure.
 */
package unnamed

import android.content.Context
import android.net.Uri
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.DateUtils
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import java.io.File

/**
 * thresholdKb goes to Luban's ignoreBy, so files below that many kilobytes are not compressed.
 */
class CompressEngine @JvmOverloads constructor(
    @JvmField val thresholdKb: Int = 300
) : CompressFileEngine {

    override fun onStartCompress(
        context: Context?,
        source: ArrayList<Uri>,
        call: OnKeyValueResultCallbackListener?
    ) {
        val uris = ArrayList<Uri>()
        for (uri in source) {
            uris.add(uri)
        }
        // An empty list still gets one callback, with an empty key and an empty value, before
        // returning.
        if (uris.isEmpty()) {
            call?.onCallback("", "")
            return
        }

        Luban.with(context)
            .load(source)
            .setCompressListener(object : OnNewCompressListener {
                override fun onStart() {}

                override fun onSuccess(from: String, file: File) {
                    DebugLog.log(file)
                    call?.onCallback(from, file.absolutePath)
                }

                override fun onError(source: String, e: Throwable) {
                    call?.onCallback(source, null)
                }
            }).setTargetDir(context!!.cacheDir.absolutePath)
            .ignoreBy(thresholdKb)
            .setRenameListener {
                createCompressedFileName(it)
            }.launch()
    }

    companion object {
        private fun createCompressedFileName(originalName: String): String {
            val lastDotIndex = originalName.lastIndexOf(".")
            // Keeps the extension from the last dot, so "a.b.png" gives ".png"; a name without a
            // dot gets ".jpg".
            val lastDot = if (lastDotIndex != -1) originalName.substring(lastDotIndex) else ".jpg"
            return DateUtils.getCreateFileName("CMP_") + lastDot
        }
    }
}

typealias ImageCompressEngine = CompressEngine
