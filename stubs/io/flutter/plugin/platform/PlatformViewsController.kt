/* Stand-in for the Flutter embedding's PlatformViewsController: the type only (no platform views here). */
package io.flutter.plugin.platform

class PlatformViewsController
