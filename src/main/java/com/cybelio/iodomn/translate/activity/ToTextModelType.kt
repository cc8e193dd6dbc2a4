package com.cybelio.iodomn.translate.activity

import com.cybelio.iodomn.translate.entity.ToTextModel

import d.c.a.z.a

/**
 * Fixes the generic argument to ToTextModel; the recognition callback uses an instance's e() when
 * parsing the result.
 */
internal class ToTextModelType : a<ToTextModel>()
