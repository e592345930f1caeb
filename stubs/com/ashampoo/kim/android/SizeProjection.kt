// Stand-in for Kim's Android module (com.ashampoo:kim-android, not served here): the content
// resolver projection that asks a provider for a document's size, as FileSystemServiceImpl uses it.
package com.ashampoo.kim.android

import android.provider.OpenableColumns

val sizeProjection: Array<String> = arrayOf(OpenableColumns.SIZE)
