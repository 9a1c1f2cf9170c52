package compress

/** flutter_image_compress's file task: app.channel2's MethodCallTask. */
internal typealias FileCompressTask = app.channel2.MethodCallTask

/** flutter_image_compress's byte task: app.channel2's MethodCallReplyTask. */
internal typealias ByteCompressTask = app.channel2.MethodCallReplyTask
