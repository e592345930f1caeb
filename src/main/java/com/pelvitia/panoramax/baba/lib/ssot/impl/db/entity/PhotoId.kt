package com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity

/**
 * A photo to delete, named by its id (the photo table's primary key).
 */
internal typealias PhotoId = String
