package com.kotlin.sbapp.utils
