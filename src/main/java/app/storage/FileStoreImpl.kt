/*
 * Maps each FileStore operation onto java.io.File and okio's File extensions; create and move turn
 * a false result into IOException, while delete ignores its result.
 */
package app.storage

import java.io.File
import java.io.IOException
import okio.Sink
import okio.Source
import okio.appendingSink
import okio.sink
import okio.source

/** [FileStore] over the device's file system. */
internal class FileStoreImpl : FileStore {
  override fun readFile(file: File): Source = file.source()

  override fun openWriter(file: File): Sink = file.sink()

  /** Opens [file] for appending. */
  override fun openAppender(file: File): Sink = file.appendingSink()

  override fun createFile(file: File) {
    // Passes when the path already exists as a regular file; throws if nothing was created and the
    // path is a directory or still missing.
    if (!file.createNewFile() && !file.isFile) throw IOException("failed to create $file")
  }

  override fun moveFile(from: File, to: File) {
    if (!from.renameTo(to)) throw IOException("failed to move $from to $to")
  }

  override fun deleteFile(file: File) {
    file.delete()
  }

  override fun exists(file: File): Boolean = file.exists()

  override fun length(file: File): Long = file.length()
}
