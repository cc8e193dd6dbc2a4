/*
 * Records microphone audio to a WAV file and sends it to a cloud speech-recognition service, then
 * shows the returned text in an editable box that can be copied or cleared. A tap on the record
 * button starts the IdealRecorder, and a second tap stops it. The recorder's status callbacks then
 * save the file and call loadRecordByPath. That method either starts a one-shot recognition, whose
 * answer arrives in recognizeResult, or signs and sends a task-status query for a record already
 * stored in LitePal. The shared recordModel carries status 0/1 (pending), 2 (done) or 3 (failed)
 * between these paths, and every outcome is written back by id.
 */
package com.cybelio.iodomn.translate.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.media.AudioFormat
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.widget.Toast

import com.fanyiqi.yn.cn.R
import com.quexin.pickmedialib.util.permission.PermissionUtils
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.rxjava.rxlife.RxLife
import com.tencent.cloud.qcloudasrsdk.filerecognize.QCloudFlashFileRecognizer
import com.tencent.cloud.qcloudasrsdk.filerecognize.QCloudFlashFileRecognizerListener
import com.tencent.cloud.qcloudasrsdk.filerecognize.param.QCloudFlashRecognitionParams
import com.cybelio.iodomn.translate.App
import com.cybelio.iodomn.translate.util.FileCleaner
import com.cybelio.iodomn.translate.util.FileDeleter
import com.cybelio.iodomn.translate.util.FileUtils
import com.cybelio.iodomn.translate.util.SignUtils
import com.cybelio.iodomn.translate.util.SpHelper
import com.cybelio.iodomn.translate.ad.AdActivity
import com.cybelio.iodomn.translate.entity.MediaModel
import com.cybelio.iodomn.translate.entity.ToTextModel
import com.cybelio.iodomn.translate.entity.ToTextQueryBackModel
import com.cybelio.iodomn.translate.entity.ToTextRecordModel

import com.google.gson.Gson
import com.hjq.permissions.XXPermissions

import io.reactivex.rxjava3.observers.DisposableObserver
import rxhttp.wrapper.param.RxHttp

import kotlinx.android.synthetic.main.fragment_sound_record.*

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import org.litepal.LitePal

import tech.oom.idealrecorder.IdealRecorder
import tech.oom.idealrecorder.StatusListener

/**
 * Implements the recognizer listener itself, so startRecognition can pass this as the callback and
 * the result lands in recognizeResult.
 */
class YuyinActivity : AdActivity(), QCloudFlashFileRecognizerListener {
    private var status: Int = 0
    private lateinit var idealRecorder: IdealRecorder
    private var fileName: String? = null
    private var filePath: String? = null
    private lateinit var recordConfig: IdealRecorder.RecordConfig
    /**
     * Zero means no start time has been captured yet; the first timer tick of a recording fills it
     * in, and a tick after stopping resets it to zero.
     */
    private var recordStartTime: Long = 0
    private lateinit var mediaModel: MediaModel

    //录音状态
    private var recording: Boolean = false

    //是否清除
    private var clearing: Boolean = false
    private val appId: String = "YOUR_APP_ID"
    private val secretId: String = "YOUR_SECRET_ID"
    private val secretKey: String = "YOUR_SECRET_KEY"

    override fun getLayoutId(): Int {
        return R.layout.fragment_sound_record
    }

    /**
     * Runs when one-shot recognition finishes. It relies on recordModel having already been
     * assigned by loadRecordByPath before startFileRecognition was called.
     */
    override fun recognizeResult(
        recognizer: QCloudFlashFileRecognizer,
        result: String?,
        exception: Exception?,
    ) {
        hideLoading()
        // An empty or missing result string counts as a failure, whatever the exception holds.
        if (result.isNullOrEmpty()) {
            showErrorTip(topBar, "转文字失败")
            recordModel.status = 3
        } else {
            // The TypeToken subclass provides the full ToTextModel type for Gson to parse into.
            val response: ToTextModel = Gson().fromJson(result, ToTextModelType().type)
            // Success needs both a zero code and at least one flash_result entry. Only the first
            // entry's text is used.
            if (response.code == 0 && !response.flash_result.isNullOrEmpty()) {
                recordModel.text = response.flash_result[0].text
                recordModel.status = 2
                ed_to_text.text = recordModel.text
            } else {
                recordModel.status = 3
                val dialog = QMUIDialog.MessageDialogBuilder(mActivity).apply {
                    setMessage(response.message)
                }
                dialog
                    .addAction("确定") { p0, _ -> p0.dismiss() }
                    .show()
            }
        }
        // Stores the final status (2 or 3) and any text. For a model created new in
        // loadRecordByPath, this is the first save.
        recordModel.saveOrUpdate("id=?", recordModel.id.toString())
    }

    /**
     * Sets up the recorder, its configuration and the button handlers. Recording can start only
     * after both permission checks pass, either directly or through the permission dialog.
     */
    override fun init() {
        topBar.setTitle("语音转文字")
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        idealRecorder = IdealRecorder.getInstance()
        // Records 16-bit PCM, mono, at 22050 samples per second from the microphone.
        recordConfig = IdealRecorder.RecordConfig(MediaRecorder.AudioSource.MIC, 22050, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        mediaModel = MediaModel()
        qib_record.setOnClickListener {
            // Each new recording resets clearing, so its saved file is sent for recognition unless
            // a clear or onDestroy happens before the save.
            if (hasRecordPermissions()) {
                clearing = false
                toggleRecording()
            } else {
                val dialog = QMUIDialog.MessageDialogBuilder(mActivity).apply {
                    setTitle("提示：")
                    setMessage("未授予麦克风权限和储存权限，无法打开麦克风收集音频资源")
                }
                dialog.addAction("取消") { p0, _ -> p0.dismiss() }
                    .addAction("去授权") { p0, _ ->
                        //收集音频资源，麦克风相关权限
                        PermissionUtils.requestPermissions(mActivity, "收集音频资源", object : PermissionUtils.PermissionListener {
                            override fun onGranted() {
                                clearing = false
                                toggleRecording()
                            }
                        }, Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                        p0.dismiss()
                    }
                    .show()
            }
        }

        qib_copy.setOnClickListener {
            copyResultText()
        }
        qib_clear.setOnClickListener {
            clearing = true
            ed_to_text.text = ""
            Toast.makeText(mActivity, "清除成功", Toast.LENGTH_SHORT).show()
            // Sets clearing before stopping, so the save callback that follows the stop skips
            // recognition.
            idealRecorder.stop()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Leaving stops a running recording; as after a clear, it is not sent for recognition.
        clearing = true
        idealRecorder.stop()
    }

    private fun toggleRecording() {
        if (recording) {
            idealRecorder.stop()
        } else {
            // A new file name is made for each recording, and the app's files directory prefixed
            // with "record_" gives the full path. mediaModel later takes both values from these
            // fields.
            fileName = FileUtils.generateFileName() + ".wav"
            val application = App.getContext()
            filePath = application.getFilesDirPath() + "/record_" + fileName
            idealRecorder.setRecordFilePath(filePath)
            idealRecorder.setRecordConfig(recordConfig)
            // With the maximum set to Integer.MAX_VALUE, a recording ends only when stop is
            // called.
            idealRecorder.setMaxRecordTime(Integer.MAX_VALUE)
            idealRecorder.setVolumeInterval(200)
            idealRecorder.setStatusListener(createRecorderCallback())
            idealRecorder.start()
        }
    }

    /**
     * Builds a fresh listener for each recording. The start and stop callbacks keep the recording
     * flag and the button icon in step, and the save callbacks decide whether the file goes on to
     * recognition.
     */
    private fun createRecorderCallback(): StatusListener {
        return object : StatusListener() {
            override fun onStartRecording() {
                recording = true
                Log.d("TAG", "onStartRecording")
                // Starts the once-per-second duration display; timerTask keeps rescheduling itself
                // while recording stays true.
                mainHandler.post(timerTask)
                qib_record.setImageResource(R.mipmap.pause_icon)
            }

            override fun onStopRecording() {
                recording = false
                Log.d("TAG", "onStopRecording")
                qib_record.setImageResource(R.mipmap.start_icon)
            }

            /**
             * After the file is saved, it is registered with the media store and its path and name
             * are copied into mediaModel, which startRecognition reads from.
             */
            override fun onFileSaveSuccess(pcmPath: String?) {
                status = 2
                FileUtils.refreshMediaStore(mActivity, filePath)
                mediaModel.path = filePath.toString()
                mediaModel.name = fileName.toString()
                // A clear or leaving the screen sets clearing, which keeps this recording from
                // being recognized.
                if (!clearing) {
                    filePath?.let { loadRecordByPath(it) }
                }
                Log.d("TAG", "onFileSaveSuccess: $filePath")
            }

            /**
             * Removes whatever part of the file was written, so a failed save leaves nothing at
             * filePath.
             */
            override fun onFileSaveFailed(errorMsg: String?) {
                status = 1
                FileCleaner.cleanup(mActivity, filePath)
                FileDeleter.delete(filePath)
                Toast.makeText(mActivity, "录音保存失败！", Toast.LENGTH_SHORT).show()
                Log.d("TAG", "onFileSaveFailed")
            }
        }
    }

    /**
     * Audio permission is always required. For storage, either the manage-all-files permission or
     * the older write permission is enough.
     */
    private fun hasRecordPermissions(): Boolean {
        return (XXPermissions.isGranted(
            mActivity, Manifest.permission.MANAGE_EXTERNAL_STORAGE
        ) || XXPermissions.isGranted(
            mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )) && XXPermissions.isGranted(mActivity, Manifest.permission.RECORD_AUDIO)
    }

    // 录音时每秒刷新一次录音时长
    private val timerTask = object : Runnable {
        @SuppressLint("SetTextI18n")
        override fun run() {
            // Aligns each tick to the next whole second of uptime. For example, at 12345 ms the
            // next run is posted for 13000 ms.
            var number = SystemClock.uptimeMillis()
            val next = number - number % 1000 + 1000
            if (recording) {
                mainHandler.postAtTime(this, next)
                if (recordStartTime == 0L) {
                    recordStartTime = number
                }
                // Turns elapsed milliseconds into whole seconds. For example, 3725 s splits into 1
                // h, 2 min and 5 s and is shown as 01:02:05.
                number = (number - recordStartTime) / 1000
                val hour = number / 60 / 60
                val minute = number / 60 % 60
                val second = number % 60
                tv_sound_record_duration.text = String.format("%02d:%02d:%02d", hour, minute, second)
            } else {
                // Runs on the first tick after recording stops, so the next recording measures
                // from its own start.
                recordStartTime = 0
            }
        }
    }

    /**
     * Declared after timerTask, but timerTask reads it only when run() executes, after
     * construction has finished.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    //查询
    private var timestamp: String = ""
    /**
     * Written by buildAuthorization and read by queryTaskStatus, so the two must be called in that
     * order each time.
     */
    private var authorization: String = ""
    /**
     * Asks the recognition API for the state of a background task. The signed headers are only
     * valid if this request's JSON body matches, byte for byte, the body buildAuthorization
     * hashed.
     */
    private fun queryTaskStatus() {
        val taskStatusRequest = RxHttp.postJson("https://asr.tencentcloudapi.com")
            .addHeader("X-TC-Action", "DescribeTaskStatus")
            .addHeader("X-TC-Version", "2019-06-14")
            .addHeader("X-TC-Timestamp", timestamp)
            .addHeader("Authorization", authorization)
            .add("TaskId", recordModel.taskId)
        // The RxLife binding delivers the response on the main thread and ties the subscription to
        // this activity's lifecycle.
        taskStatusRequest.asClass(ToTextQueryBackModel::class.java).to(RxLife.toMain(this@YuyinActivity))
            .subscribe(object : DisposableObserver<ToTextQueryBackModel>() {
                override fun onComplete() {
                    hideLoading()
                }

                override fun onNext(model: ToTextQueryBackModel) {
                    if (null != model.response.error) {
                        recordModel.status = 3
                        QMUIDialog.MessageDialogBuilder(mActivity).apply {
                            setMessage("${model.response.error.code}：\n${model.response.error.message}")
                        }.addAction("确定") { p0, _ ->
                            p0.dismiss()
                        }.show()
                    } else {
                        // The server's status value is copied straight into the model: 0 or 1
                        // means still running, 2 gives the text, and 3 shows the server's error
                        // message.
                        recordModel.status = model.response.data.status
                        if (recordModel.status == 0 || recordModel.status == 1) {
                            QMUIDialog.MessageDialogBuilder(mActivity).apply {
                                setMessage("文件过大或时长过长，正在后台识别，将在3小时内完成识别，请稍后查询！")
                            }.addAction("确定") { p0, _ ->
                                p0.dismiss()
                            }.show()
                        } else if (recordModel.status == 2) {
                            recordModel.text = model.response.data.result
                            ed_to_text.text = recordModel.text
                        } else if (recordModel.status == 3) {
                            QMUIDialog.MessageDialogBuilder(mActivity).apply {
                                setMessage(model.response.data.errorMsg)
                            }.addAction("确定") { p0, _ ->
                                p0.dismiss()
                            }.show()
                        }
                    }
                    // Saves on every response, including pending ones, so a later loadRecordByPath
                    // for the same path can query again.
                    recordModel.saveOrUpdate("id=?", recordModel.id.toString())
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    showErrorTip(topBar, "查询识别失败")
                    recordModel.status = 3
                    recordModel.saveOrUpdate("id=?", recordModel.id.toString())
                }
            })
    }

    /**
     * Builds a TC3-HMAC-SHA256 signature for the request body chosen by type: a recognition body
     * built from recordModel.url, or a status-query body holding recordModel.taskId. The result is
     * stored in timestamp and authorization.
     */
    private fun buildAuthorization(type: String) {
        var modeTxt = ""

        if ("Distinguish" == type) {
            // 录音识别请求体
            val builder: StringBuilder = StringBuilder()
            builder.append("{")
            builder.append("\"EngineModelType\":\"16k_zh\"") // 录音识别引擎
            builder.append(",\"ChannelNum\":1") // 语音声道数
            builder.append(",\"ResTextFormat\":0") // 识别结果返回形式
            builder.append(",\"SourceType\":0") // 语音数据来源
            builder.append(",\"Url\":\"").append(recordModel.url).append("\"}")
            modeTxt = builder.toString()
        } else {
            // 任务状态查询请求体
            val builder: StringBuilder = StringBuilder()
            builder.append("{")
            // The task id is written as a bare JSON number, not a quoted string.
            builder.append("\"TaskId\":").append(recordModel.taskId).append('}')
            modeTxt = builder.toString()
        }
        // The canonical request fixes the method, the path, the two signed headers and a SHA-256
        // hash of the body. Any change to the headers sent must be made here as well.
        val canonicalRequest = "POST\n" +  // 固定字符串
                "/\n" +  //固定字符串
                "\n" +  //固定字符串
                "content-type:application/json; charset=utf-8\n" +  //固定字符串
                "host:asr.tencentcloudapi.com\n" +  //固定字符串
                "\n" +  //固定字符串
                "content-type;host\n" +  //固定字符串
                SignUtils.sha256Hex(modeTxt)
        Log.d("111111", "1. 拼接规范请求串\n$canonicalRequest")


        // ************* 步骤 2：拼接待签名字符串 *************
        timestamp = (System.currentTimeMillis() / 1000).toString()
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // The credential date must be the UTC day, which can differ from the local date near
        // midnight.
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        val date: String = sdf.format(Date())
        val stringToSign = "TC3-HMAC-SHA256\n" +  // 签名方法
                timestamp + "\n" +  //时间戳
                date + "/asr/tc3_request\n" +  // 日期 + 服务 + 固定字符串
                SignUtils.sha256Hex(canonicalRequest)
        Log.d("111111", "2. 拼接规范请求串\n$stringToSign")


        // ************* 步骤 3：计算签名 *************
        val secretDate = SignUtils.hmacSha256(
            ("TC3$secretKey").toByteArray(Charsets.UTF_8),
            date)
        // Each HMAC step uses the previous step's output as its key, following the chain date,
        // then service "asr", then "tc3_request". The final key signs stringToSign.
        val secretService = SignUtils.hmacSha256(secretDate, "asr")
        val secretSigning = SignUtils.hmacSha256(secretService, "tc3_request")
        // The signature is hex-encoded before it goes into the Authorization header.
        val signature = SignUtils.toHex(SignUtils.hmacSha256(secretSigning, stringToSign))
        Log.d("111111", "3. 计算签名")


        // ************* 步骤 4：拼接 Authorization *************
        authorization = "TC3-HMAC-SHA256 " +  // 加密算法
                "Credential=" + secretId + "/" + date + "/asr/tc3_request, " +  // 第一个参数： SecretId + 日期 + 服务 + 固定字符串
                "SignedHeaders=content-type;host, " +  // 第二个参数： 固定字符串
                "Signature=" + signature // 第三个参数： 签名
        Log.d("111111", "4. 拼接 Authorization")
    }

    /**
     * Assigned only in loadRecordByPath; recognizeResult and queryTaskStatus read it afterwards.
     */
    private lateinit var recordModel: ToTextRecordModel
    private fun loadRecordByPath(path: String) {
        // A stored counter starts at 1 by default and goes up on each call. When the value read is
        // already 30, the store is cleared and this recording is not recognized. With a fresh
        // store, calls 1 through 29 proceed, call 30 is skipped, and call 31 reads the default 1
        // again.
        val sp = SpHelper(mActivity, "sp")
        // 次数达到上限时清空计数并跳过本次识别
        if (sp.getInt("times", 1) >= 30) {
            sp.clear()
            return
        }
        sp.putInt("times", sp.getInt("times", 1) + 1)
        val queryRecord =
            LitePal.where("path=?", path).findFirst(ToTextRecordModel::class.java)
        // A path with no stored record gets a new model and one-shot recognition.
        if (null == queryRecord) {
            recordModel = ToTextRecordModel()
            recordModel.path = mediaModel.path
            startFileRecognition()
        } else {
            recordModel = queryRecord
            // A stored record that is done shows its saved text with no network call. A pending
            // record with a task id is re-queried. Any other stored record, such as a failed one,
            // is left as it is.
            if (recordModel.status == 2) {
                ed_to_text.text = recordModel.text
            } else if (recordModel.taskId != 0L && (recordModel.status == 0 || recordModel.status == 1)) {
                buildAuthorization("Query")
                queryTaskStatus()
            }
        }
    }

    private fun startFileRecognition() {
        showLoading("")
        startRecognition()
    }

    private fun startRecognition() {
        // A new recognizer is created for each request, with this activity registered as its
        // callback.
        val fileRecognize = QCloudFlashFileRecognizer(appId, secretId, secretKey)
        fileRecognize.setCallback(this)
        val request = QCloudFlashRecognitionParams.defaultRequestParams()
        request.setPath(mediaModel.path)
        // The voice format is the text after the first dot in the file name, for example "wav" for
        // "abc.wav".
        request.setVoiceFormat(mediaModel.name.substring(mediaModel.name.indexOf(".") + 1))
        fileRecognize.recognize(request)
    }

    private fun copyResultText() {
        // Copies the text only when the box is not empty. A toast reports either outcome.
        val result: String = if (ed_to_text.text.isNotEmpty()) {
            val clipboardManager =
                mActivity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val mClipData = ClipData.newPlainText("Label", ed_to_text.text)
            clipboardManager.setPrimaryClip(mClipData)
            "复制成功！"
        } else {
            "没有可以复制的内容！"
        }
        Toast.makeText(mActivity, result, Toast.LENGTH_SHORT).show()

    }
}
