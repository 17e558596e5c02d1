package com.jalvavia.mytv

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.pro.general.R

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
