package com.zero.you.vip.ad

import com.google.gson.reflect.TypeToken

/**
 * 辅助类 用于gson解析json字符集合
 */
class ParamsMapType : TypeToken<HashMap<String?, Any?>?>()
