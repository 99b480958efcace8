package com.zero.you.vip.fragments
