/*
 * Uploads local files to a Tencent COS bucket and reports progress per file, a result per file and
 * one final summary. Construction builds a CosXmlService from the region settings and a credential
 * provider that fetches temporary credentials through a signed POST. A TransferManager is then
 * built on that service. uploadFiles starts one upload task per file under a shared date and phone
 * folder, and closure counters decide when finishCallback runs.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.rentefen.ticketapp.App
import com.rentefen.ticketapp.basic.oss.TenantCredentialProvider
import com.tencent.cos.xml.CosXmlService
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import com.tencent.qcloud.core.auth.QCloudCredentialProvider
import com.tencent.qcloud.core.http.HttpRequest
import com.tencent.qcloud.core.http.RequestBodySerializer
import com.tencent.qcloud.tuicore.util.FileUtil
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Lets callers use this uploader under either name.
 */
typealias QcloudFileUploader = CosUploader

class CosUploader(private val context: Context = App.instance,
	val tokenCallback:((String) -> Unit)? = null) {
	private val region = "ap-guangzhou"
	private val tenantId = "log"

	private val gson = Gson()
	private val dateFormat = SimpleDateFormat("yyyy_MM_dd")
	private val timeFormat = SimpleDateFormat("HH_mm_ss")
	private lateinit var cosXmlService: CosXmlService

	/**
	 * Must stay above the transferManager property, because Kotlin runs initializers in
	 * declaration order and that property reads cosXmlService, which is lateinit.
	 */
	init {
		initService()
	}

	private val transferConfig = TransferConfig.Builder().build()
	private val transferManager = TransferManager(cosXmlService, transferConfig)

	val bucketName
		get() = if ("EnvProd" == "EnvProd") "tenant-prod-log-APP_ID"
		else if ("EnvProd" == "EnvTest") "tenant-test-log-APP_ID" else "tenant-log-APP_ID"

	/**
	 * Builds the provider from a POST request to the credential endpoint, with a JSON body holding
	 * the tenantId. Fetch failures go to tokenCallback when one is given, otherwise to
	 * UploadTokenErrorHandler.
	 */
	fun createCredentialProvider(): QCloudCredentialProvider =
		TenantCredentialProvider(tenantId,
			HttpRequest.Builder<String>()
				.scheme(ApiConfig.scheme())
				.host(ApiConfig.host())
				.path(
					"/example-app/app-oss/getOssCredential")
				.also { builder ->
					val expireAt = MapUtils.expireTime()
					// The expire header pairs the expiry time with a hash of that time and the
					// AppSecrets value.
					builder.addHeader(
						"expire",
						HashUtils.hash(expireAt,
							AppSecrets.secret()))
					builder.addHeader("version",
						"0.0.15")
					builder.addHeader("platform",
						"Android")
					val token = UserPreferences.token

					// The token and sign headers are sent only when a token is stored, and sign is
					// added only when SignatureUtils returns a non-null value, lowercased.
					if (!TextUtils.isEmpty(token)) {
						builder.addHeader("token", token!!)
						SignatureUtils.sign(
							"/example-app/app-oss/getOssCredential",
							expireAt,
							token)?.lowercase()?.let {
							builder.addHeader("sign", it)
						}
					}
				}
				.body(RequestBodySerializer.string(
					"application/json",
					gson.toJson(hashMapOf("tenantId" to tenantId).mapToJson())))
				.method("POST")
				.build(), failCallback = tokenCallback ?: UploadTokenErrorHandler)

	/**
	 * Uses HTTPS in the configured region with SDK debugging turned off.
	 */
	fun createServiceConfig() = CosXmlServiceConfig.Builder()
		.setRegion(region)
		.isHttps(true)
		.setDebuggable(false)
		.builder()

	fun initService() {
		cosXmlService = CosXmlService(context, createServiceConfig(), createCredentialProvider())
	}

	fun uploadFiles(files: Array<File>?,
	                progressCallback: (Int, Float) -> Unit,
	                resultCallback: (index: Int, success: Boolean, msg: String?) -> Unit,
	                finishCallback: (success: Boolean, urls: ArrayList<String>) -> Unit) {
		// One timestamp is shared by the whole call, so every file in a batch gets the same folder
		// and time prefix and differs only by file name.
		val now = Date()
		val userFolder = "${dateFormat.format(now)}/${UserPreferences.user?.phone}/"
		var isAllSuccess = true
		val urls = arrayListOf<String>()
		var finishedCount = 0
		// There is no return here; forEachIndexed does nothing on null or empty input, so
		// finishCallback runs exactly once with true and an empty list.
		if (files.isNullOrEmpty()) finishCallback(isAllSuccess, urls)

		files?.forEachIndexed { index, file ->
			val key = "$userFolder${timeFormat.format(now)}_${file.name}"

			Log.v("upload-info", "$file is uploading ...")

			// A File keeps a content address as its path with the "//" made one "/".
			val task = if (file.path.startsWith("content:/"))
				transferManager.upload(bucketName,
					key,
					Uri.fromFile(File(FileUtil.getRealFilePath(Uri.parse(file.path.replaceFirst("content:/", "content://"))))),
					null) else transferManager.upload(bucketName,
				key,
				file.absolutePath,
				null)

			task.setCosXmlProgressListener { complete, target -> onUploadProgress(progressCallback, index, complete, target) }
			task.setCosXmlResultListener(object : CosXmlResultListener {
				override fun onFail(request: CosXmlRequest, clientException: CosXmlClientException?, serviceException: CosXmlServiceException?) {
					// One failure makes the summary false even when every other file succeeds.
					isAllSuccess = false
					// If an error occurs, it can be output to logcat
					(clientException?.printStackTrace() ?: serviceException!!.printStackTrace())
					val msg = clientException?.message ?: serviceException?.message
					resultCallback(index, false, msg)

					// Failures count too, so with three files finishCallback fires when the third
					// task ends, in whatever order the tasks finish.
					finishedCount++
					if (finishedCount >= files.size) {
						finishCallback(isAllSuccess, urls)
					}
				}

				override fun onSuccess(request: CosXmlRequest, result: CosXmlResult) {
					val uploadResult = result as COSXMLUploadTask.COSXMLUploadTaskResult
					Logger.logObject(uploadResult)
					resultCallback(index, true, null)

					// Only successful uploads add a URL, in completion order rather than by index,
					// so urls may be shorter than files.
					urls.add(uploadResult.accessUrl)

					finishedCount++
					if (finishedCount >= files.size) {
						finishCallback(isAllSuccess, urls)
					}
				}
			})
		}
	}

	companion object {
		private fun onUploadProgress(progressCallback: (Int, Float) -> Unit,
		                             index: Int,
		                             complete: Long,
		                             target: Long) {
			Log.w("upload-info", "$complete / $target")

			// Multiplying by 1.0f forces float division, so 512 of 2048 bytes gives 0.25 instead
			// of integer 0.
			val progress = 1.0f * complete / target

			progressCallback(index, progress)
		}
	}
}
