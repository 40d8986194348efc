package com.rentefen.ticketapp.camera

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import java.io.FileOutputStream

/**
 * Camera screen: "拍照" takes the photo, stamped with the user's name and the time given in the
 * extras, and returns its file as image_path (with the caller's extraData handed back). There is
 * no camera device here, so the picture is a plain placeholder frame.
 */
class ShootActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val name = intent.getStringExtra("name").orEmpty()
        val time = intent.getStringExtra("time").orEmpty()
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(this@ShootActivity).apply { text = "$name $time" })
            addView(Button(this@ShootActivity).apply {
                text = "拍照"
                setOnClickListener { shoot(name, time) }
            })
        })
    }

    private fun shoot(name: String, time: String) {
        val bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.DKGRAY)
        val paint = Paint().apply { color = Color.WHITE; textSize = 28f }
        canvas.drawText(name, 20f, 420f, paint)
        canvas.drawText(time, 20f, 460f, paint)
        val dir = File(cacheDir, "photos").apply { mkdirs() }
        val file = File(dir, "IMG_${System.currentTimeMillis()}.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val data = Intent().putExtra("image_path", file.absolutePath)
        intent.getSerializableExtra("extraData")?.let { data.putExtra("extraData", it) }
        setResult(Activity.RESULT_OK, data)
        finish()
    }
}
