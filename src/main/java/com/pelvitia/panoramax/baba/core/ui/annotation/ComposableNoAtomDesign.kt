/*
 * Marker annotation for files, stored in compiled output but invisible to reflection.
 */
package com.pelvitia.panoramax.baba.core.ui.annotation

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FILE)
annotation class ComposableNoAtomDesign
