/*
 * Abstracts file access: okio Sources and Sinks for reading, overwriting and appending, plus
 * create, move, delete, exists and length, with DEFAULT backed by FileStoreImpl.
 */
package app.storage

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import okio.Sink
import okio.Source

internal interface FileStore {
  @Throws(FileNotFoundException::class)
  fun readFile(file: File): Source

  @Throws(FileNotFoundException::class)
  fun openWriter(file: File): Sink

  @Throws(FileNotFoundException::class)
  fun openAppender(file: File): Sink

  @Throws(IOException::class)
  fun createFile(file: File)

  fun moveFile(from: File, to: File)

  fun deleteFile(file: File)

  fun exists(file: File): Boolean

  fun length(file: File): Long

  companion object {

    val DEFAULT: FileStore = FileStoreImpl()
  }
}
