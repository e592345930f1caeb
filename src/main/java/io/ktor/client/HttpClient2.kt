/*
 * Standalone suspend helpers, most of them Ktor client pipeline steps: checking the received call,
 * adding a bearer header, saving and transforming response bodies, and following redirects. Others
 * emit values into flow collectors or write fetched sequences and their paging cursor to the local
 * database. Each step that calls proceedWith hands its new subject to the next pipeline stage. A
 * step that returns without calling it lets the pipeline continue with the unchanged subject.
 */
package io.ktor.client

import androidx.compose.foundation.gestures.AnchoredDraggableNode
import androidx.compose.foundation.gestures.`AnchoredDraggableState$anchoredDragScope$1`
import androidx.compose.runtime.`Recomposer$$ExternalSyntheticLambda3`
import androidx.paging.MulticastedPagingData
import androidx.paging.PagingData
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model.LatLng
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailViewModel
import com.pelvitia.panoramax.baba.lib.remote.api.dto.GeoVisioLinkDto.Child
import com.pelvitia.panoramax.baba.lib.remote.api.dto.GeoVisioStatusDto
import com.pelvitia.panoramax.baba.lib.ssot.impl.api.SequenceApiImpl
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.RemoteKeyEntity
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.RemoteSequenceEntity
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.RemoteSequenceEntity.GeoVisioStatus
import io.ktor.client.call.HttpClientCall
import io.ktor.client.call.save
import io.ktor.client.plugins.ALLOWED_FOR_REDIRECT
import io.ktor.client.plugins.LOGGER
import io.ktor.client.plugins.RESPONSE_BODY_SAVED
import io.ktor.client.plugins.SKIP_SAVE_BODY
import io.ktor.client.plugins.Sender
import io.ktor.client.plugins.handleCall
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.api.Send
import io.ktor.client.plugins.api.TransformResponseBodyContext
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpResponseContainer
import io.ktor.http.HttpHeaders
import io.ktor.http.content.NullBody
import io.ktor.util.`ByteChannelsKt$$ExternalSyntheticLambda0`
import io.ktor.util.pipeline.PipelineContext
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.cancel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import org.slf4j.helpers.Util

/**
 * Runs the receive pipeline over the call's response and stores the result back on the call. Only
 * then does it proceed, so later stages read the replaced response. Any subject other than
 * HttpClientCall fails with an error.
 */
private suspend fun HttpClient.checkReceivedCall(
  context: PipelineContext<Any, Any>,
  subject: Any?,
) {
  val call = subject
  if (call !is HttpClientCall) {
    error("Error: HttpClientCall expected, but found $subject(${subject!!::class}).")
  }

  val newResponse = receivePipeline.execute(Unit, call.response)
  call.response = newResponse

  context.proceedWith(call)
}

private suspend fun dragByDeltas(
  node: AnchoredDraggableNode,
  dragScope: `AnchoredDraggableState$anchoredDragScope$1`,
  forEachDelta: suspend (Any) -> Unit,
) {
  // The callback that forEachDelta receives is built from node and dragScope.
  forEachDelta.invoke(`Recomposer$$ExternalSyntheticLambda3`(9, node, dragScope))
}

/**
 * Emits exactly once: pagingData wrapped in a MulticastedPagingData tied to scope.
 */
private suspend fun FlowCollector<Any?>.collectMulticastedPagingData(
  pagingData: PagingData<Any>,
  scope: CoroutineScope,
) {
  emit(MulticastedPagingData(scope, pagingData))
}

private suspend fun runDefaultRequestInstall(
  block: suspend (Any?, Any?) -> Any?,
  call: Any?,
  scope: Any?,
): Any? {
  return block.invoke(call, scope)
}

/**
 * Asks tokenProvider for a token on every send. When the token is null, the request goes out with
 * its headers unchanged.
 */
private suspend fun applyBearerToken(
  next: Sender,
  requestBuilder: HttpRequestBuilder,
  tokenProvider: suspend () -> String?
): HttpClientCall {
  val token = tokenProvider()
  if (token != null) {
    // header() appends, so any earlier Authorization value is removed first. This leaves one
    // header, e.g. "Bearer new" instead of both "Bearer old" and "Bearer new".
    requestBuilder.headers.remove(HttpHeaders.Authorization)
    requestBuilder.header(HttpHeaders.Authorization, "Bearer $token")
  }
  return next.execute(requestBuilder)
}

private suspend fun SequenceDetailViewModel.updateLocation(
  uuid: String,
  latLng: LatLng,
) {
  updatePhotoLocation.invoke(uuid, latLng)
}

/**
 * Saves the next cursor under the key "SEQUENCES", then saves every fetched child as a
 * RemoteSequenceEntity. The two database writes run as separate calls.
 */
private suspend fun SequenceApiImpl.storeSequences(
  sequences: List<Child>,
  nextCursor: String,
) {
  // Room write inside a transaction (not read-only, in transaction)
  Util.performSuspending(
    remoteKeyDao.__db,
    false,
    true,
    `ByteChannelsKt$$ExternalSyntheticLambda0`(9, remoteKeyDao, RemoteKeyEntity("SEQUENCES", nextCursor)),
  )

  // The date is the first value of the first temporal interval. It falls back to created when the
  // interval list or its first entry is empty. A child with href "X" gets the thumbnail
  // "X/thumb.jpg".
  val remoteSequenceEntities = sequences.map {
    RemoteSequenceEntity(
      id = it.id,
      name = it.title,
      date = it.extent.temporal.interval.firstOrNull()?.firstOrNull() ?: it.created,
      thumbnail = "${it.href}/thumb.jpg",
      picCount = it.statsItems.count,
      geoVisioStatus = when (it.status) {
        // Each DTO status maps to the local status of the same name.
        GeoVisioStatusDto.READY -> GeoVisioStatus.READY
        GeoVisioStatusDto.BROKEN -> GeoVisioStatus.BROKEN
        GeoVisioStatusDto.PREPARING -> GeoVisioStatus.PREPARING
        GeoVisioStatusDto.WAITING_FOR_PROCESS -> GeoVisioStatus.WAITING_FOR_PROCESS
        GeoVisioStatusDto.HIDDEN -> GeoVisioStatus.HIDDEN
      },
    )
  }
  Util.performSuspending(
    remoteSequenceDao.__db,
    false,
    true,
    `ByteChannelsKt$$ExternalSyntheticLambda0`(10, remoteSequenceDao, remoteSequenceEntities),
  )
}

/**
 * A null result from transform means "no change": the subject is not replaced and the pipeline
 * goes on as is.
 */
private suspend fun transformFirstResponse(
  context: PipelineContext<Any, Any>,
  subject: HttpResponse,
  transform: suspend (HttpResponse) -> HttpResponse?,
) {
  val newSubject = transform(subject)
  if (newSubject != null) {
    context.proceedWith(newSubject)
  }
}

private suspend fun saveResponseBody(
  context: PipelineContext<Any, Any>,
  subject: HttpResponse,
) {
  val call = subject.call

  // Calls marked with SKIP_SAVE_BODY keep their streaming body untouched.
  if (call.attributes.contains(SKIP_SAVE_BODY)) {
    LOGGER.takeIf { it.isTraceEnabled() }?.trace("Skipping body saving for ${call.request.url}")
    return
  }

  val replacedResponse = try {
    LOGGER.takeIf { it.isTraceEnabled() }?.trace("Saving body for ${call.request.url}")
    // The finally block cancels the original raw channel whether or not saving succeeds. A failure
    // to cancel is only logged at debug level and is not rethrown.
    call.save().response
  } finally {
    runCatching { subject.rawContent.cancel() }
      .onFailure { LOGGER.debug(it) }
  }

  // The RESPONSE_BODY_SAVED attribute tells later code that this call's body has already been
  // saved.
  call.attributes.put(RESPONSE_BODY_SAVED, Unit)
  context.proceedWith(replacedResponse)
}

private suspend fun followRedirects(
  sender: Send.Sender,
  requestBuilder: HttpRequestBuilder,
  defaultRequest: ClientPluginBuilder<*>,
): HttpClientCall {
  // The request is sent once. Calls whose method is not in ALLOWED_FOR_REDIRECT are returned as
  // they are. Others go to handleCall with the plugin's client.
  val originCall = sender.httpSendSender.execute(requestBuilder)

  if (!ALLOWED_FOR_REDIRECT.contains(originCall.request.method)) {
    return originCall
  }

  return sender.handleCall(requestBuilder, originCall, defaultRequest.client)
}

private suspend fun transformBody(
  context: PipelineContext<HttpResponseContainer, HttpClientCall>,
  bodyTransform: suspend TransformResponseBodyContext.(HttpResponse, ByteReadChannel, TypeInfo) -> Any?,
) {
  val subject = context.subject
  val typeInfo = subject.expectedType
  val responseBody = subject.response
  // Only raw ByteReadChannel bodies are transformed; a body already converted by an earlier step
  // is skipped.
  if (responseBody !is ByteReadChannel) return

  val transformed = bodyTransform(
    TransformResponseBodyContext(),
    context.context.response,
    responseBody,
    typeInfo,
  )
  // A null result leaves the container unchanged. NullBody is accepted for any expected type. Any
  // other result must be an instance of the expected type, so an Int returned where String is
  // expected raises an error.
  if (transformed !== null) {
    if (transformed !is NullBody &&
      !typeInfo.type.isInstance(transformed)
    ) {
      error("transformResponseBody returned $transformed but expected value of type $typeInfo")
    }

    context.proceedWith(HttpResponseContainer(typeInfo, transformed))
  }
}

private suspend fun FlowCollector<Any?>.emitTransformed(
  maybeWrap: suspend (Any?) -> Any?,
  value: Any?,
) {
  // Applies maybeWrap to value and emits the result once.
  emit(maybeWrap(value))
}

private suspend fun FlowCollector<Any?>.emitWithArgs(
  act: suspend (Any?, Any?) -> Any?,
  value: Array<Any?>,
) {
  // Only the first two array elements are passed to act, so the array needs at least two entries.
  emit(act(value[0], value[1]))
}
