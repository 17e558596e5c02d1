package com.jalvavia.mytv

import android.app.Application

class App : Application()
