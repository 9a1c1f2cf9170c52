/*
 * Joins CancellationHandler and IncompleteState into one base type for cancellation handlers.
 */
package app.coroutines

abstract class CancelHandlerBase : CancellationHandler(), IncompleteState
