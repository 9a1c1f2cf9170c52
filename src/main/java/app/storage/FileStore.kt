package app.storage

import ar.o_2
import ar.r_2
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

internal interface FileStore {
  @Throws(FileNotFoundException::class)
  fun readFile(file: File): o_2

  @Throws(FileNotFoundException::class)
  fun openWriter(file: File): r_2

  @Throws(FileNotFoundException::class)
  fun openReader(file: File): r_2

  @Throws(IOException::class)
  fun createFile(file: File)

  fun moveFile(from: File, to: File)

  fun deleteFile(file: File)

  fun exists(file: File): Boolean

  fun length(file: File): Long

  companion object {

    /**
     * Created once with the companion, so every caller of DEFAULT shares the same FileStoreImpl
     * instance.
     */
    val DEFAULT: FileStore = FileStoreImpl()
  }
}
