/*
 * Turns a stored path string back into a kotlinx-io Path.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.extension

import kotlinx.io.files.Path

internal fun String.reconstructPath(): Path {
    return Path(this)
}
