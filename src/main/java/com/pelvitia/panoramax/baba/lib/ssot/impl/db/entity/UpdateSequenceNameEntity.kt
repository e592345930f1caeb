/*
 * Holds a sequence id together with a name value.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity

data class UpdateSequenceNameEntity(val id: String, val name: String)
