// Stand-in for Anko's Context.startActivity<T>(vararg Pair), handing on to org.jetbrains.anko.b.a.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import g.r as Pairs
import org.jetbrains.anko.b.a as AnkoInternals

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) {
    AnkoInternals.c(this, T::class.java, Array(params.size) { Pairs.a(params[it].first, params[it].second) })
}
