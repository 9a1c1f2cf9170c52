/*
 * Singleton PushResult that carries no data of its own.
 */
package app.push

object DefaultPushState : PushResult
