package com.cybelio.iodomn.translate.activity

import com.cybelio.iodomn.translate.entity.ToTextModel

import com.google.gson.reflect.TypeToken

/**
 * Fixes the generic argument to ToTextModel; the recognition callback uses an instance's type when
 * parsing the result.
 */
internal class ToTextModelType : TypeToken<ToTextModel>()
