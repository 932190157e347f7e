package de.blinkt.openvpn.core

import android.os.Environment
import android.util.Base64
import de.blinkt.openvpn.VpnProfile
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import kotlin.text.Charsets

/**
 * Converting a config file and files referenced inside to a inline-embedded openvpn_cfg
 */
class CustomConfigConverter {

    // Result
    var mResult: VpnProfile? = null

    @Suppress("SameParameterValue")
    fun embedFile(filename: String?, type: FileType, onlyFindFileAndNullonNotFound: Boolean): String? {
        if (filename == null) {
            return null
        }

        // Already embedded, nothing to do
        if (VpnProfile.isEmbedded(filename)) {
            return filename
        }

        var possibleFile: File? = findFileRaw(filename)

        if (possibleFile == null) {
            return if (onlyFindFileAndNullonNotFound) {
                null
            } else {
                filename
            }
        }

        // In find-only mode, the absolute path is returned and the file is not read.
        if (onlyFindFileAndNullonNotFound) {
            return possibleFile.absolutePath
        }

        val charset = Charsets.UTF_8

        // Use with base64 encoding only pkcs12 files which are not text based
        val binaryKeystore = type == FileType.PKCS12

        if (possibleFile != null) {
            var data: ByteArray
            var fis: FileInputStream? = null

            try {
                fis = FileInputStream(possibleFile)
                val fileSize = possibleFile.length()

                // Refuse files larger than 2 MB to not clog the memory
                val maxfilesize: Int = 1024 * 1024 * 2

                // 1024 * 1024 * 2 = 2,097,152 bytes. Larger files throw, and the catch keeps the
                // name as written.
                if (fileSize <= maxfilesize) {
                    val buf = ByteArray(fileSize.toInt())
                    var offset = 0
                    var numRead: Int
                    // A single read may return fewer bytes than asked, so this loops until the
                    // buffer is full or read returns -1.
                    do {
                        numRead = fis.read(buf, offset, buf.size - offset)
                        offset += numRead
                    } while (offset < buf.size && numRead >= 0)
                    data = buf
                } else {
                    throw IOException("File size of file to import too large.")
                }
            } catch (e: IOException) {
                // Any read failure keeps the name as written, as for a file not found.
                return filename
            } finally {
                fis?.close()
            }

            val converted: String =
                if (binaryKeystore) {
                    // PKCS12 is binary, so it is Base64-encoded. All other types are decoded as
                    // UTF-8 text.
                    Base64.encodeToString(data, Base64.DEFAULT)
                } else {
                    String(data, charset)
                }

            return VpnProfile.NAME_TAG + possibleFile.name + VpnProfile.INLINE_TAG + converted
        }
        return null
    }

    /**
     * mResult must be set before this is called. Each field is replaced by its inline form, and
     * names not found are kept as written.
     */
    internal fun embedFiles(cp: ConfigParser) {
        // Embed files on the disk into the config
        var pkcs12Filename: String? = null

        if (mResult!!.mPKCS12Filename != null) {
            var pkcs12 : File? = findFileRaw(mResult!!.mPKCS12Filename)

            if (pkcs12 != null) {
                pkcs12Filename = pkcs12.name
                pkcs12Filename = pkcs12Filename.replace(".p12", "")
            }
        }

        mResult!!.mCaFilename = embedFile(mResult!!.mCaFilename, FileType.CA_CERTIFICATE, false)
        mResult!!.mClientCertFilename = embedFile(mResult!!.mClientCertFilename, FileType.CLIENT_CERTIFICATE, false)
        mResult!!.mClientKeyFilename = embedFile(mResult!!.mClientKeyFilename, FileType.KEYFILE, false)
        mResult!!.mTLSAuthFilename = embedFile(mResult!!.mTLSAuthFilename, FileType.TLS_AUTH_FILE, false)

        // PKCS12 file
        mResult!!.mPKCS12Filename = embedFile(mResult!!.mPKCS12Filename, FileType.PKCS12, false)

        // CRL file, resolved to its path only
        mResult!!.mCrlFilename = embedFile(mResult!!.mCrlFilename, FileType.CRL_FILE, true)

        // Import user name/password: the file's first line is the user name, the second the password
        val userPw = embedFile(cp.auth_user_pass_file, FileType.USERPW_FILE, false)
        if (userPw != null && userPw.contains(VpnProfile.INLINE_TAG)) {
            val lines = userPw.substringAfter(VpnProfile.INLINE_TAG).lines()
            mResult!!.mUsername = lines[0]
            if (lines.size > 1) mResult!!.mPassword = lines[1]
        }
    }

    fun findFileRaw(filename: String?): File? {
        // A null or empty name finds nothing.
        if (filename == null || filename == "")
            return null

        val mDir = Environment.getExternalStorageDirectory()
        val root = File("/")
        // A HashSet, so the order in which directories are tried is not defined, and the first
        // readable match wins.
        val sdlist = HashSet<File>()

        // Path segments of the location the config was imported from (not set)
        val pathSegments = emptyList<String>()

        // Add the config's directory and all its parent directories
        for (i in pathSegments.indices.reversed()) {
            var path = ""
            // Builds the path from segment 0 through segment i. For ["document", "primary:dir",
            // "f.ovpn"], the loop yields "/document/primary:dir/f.ovpn", then
            // "/document/primary:dir", then "/document".
            for (j in 0..i) {
                path += "/" + pathSegments[j]
            }

            // Paths like "/document/primary:dir/file" are mapped below the sdcard directory
            if (path.indexOf(':') != -1 && path.lastIndexOf('/') > path.indexOf(':')) {
                var possibleDir = path.substring(path.indexOf(':') + 1, path.length)
                try {
                    possibleDir = URLDecoder.decode(possibleDir, "UTF-8")
                } catch (ignored: UnsupportedEncodingException) {
                }
                possibleDir = possibleDir.substring(0, possibleDir.lastIndexOf('/'))
                sdlist.add(File(mDir, possibleDir))
            }
            sdlist.add(File(path))
        }

        // Add the sdcard directory as top directory
        sdlist.add(mDir)
        // and /
        sdlist.add(root)

        // Trailing slashes add no empty parts, so "a/b/" splits into ["a", "b"].
        val parts = filename.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        /* Try all dirs with all kind of relative dir parts appended */
        for (dir in sdlist) {
            var ending = ""

            // Shortest suffix first. For "a/b/c.crt", each directory tries "c.crt", then
            // "b/c.crt", then "a/b/c.crt".
            for (i in parts.indices.reversed()) {
                ending = if (i == parts.size - 1) {
                    parts[i]
                } else {
                    parts[i] + "/" + ending
                }

                val possibleFile = File(dir, ending)
                if (possibleFile.canRead()) {
                    return possibleFile
                }
            }
        }
        return null
    }
}
