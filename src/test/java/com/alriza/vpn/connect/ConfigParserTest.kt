/*
 * Checks how an OpenVPN client configuration text becomes a VpnProfile. profile() parses the text
 * with ConfigParser and converts it, then lets CustomConfigConverter embed the files the
 * configuration names. check() runs the profile's own validation against the test application. One
 * test gives a ca file that cannot be found: the name is kept as written and validation fails. The
 * other writes an auth-user-pass file to external storage and expects its first line as the user
 * name and its second line as the password.
 */
package com.alriza.vpn.connect

import android.os.Environment
import com.alriza.vpn.R
import de.blinkt.openvpn.VpnProfile
import de.blinkt.openvpn.core.ConfigParser
import de.blinkt.openvpn.core.CustomConfigConverter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.io.StringReader

/** The profile conversion ConnectViewModel.buildProfile runs on the server's client configuration. */
@RunWith(RobolectricTestRunner::class)
class ConfigParserTest {
    /**
     * mResult is set before embedFiles runs, and the same field is read back afterwards, so the
     * profile returned is the one embedding worked on.
     */
    private fun profile(config: String): VpnProfile {
        val parser = ConfigParser()
        parser.parseConfig(StringReader(config))
        return CustomConfigConverter().apply {
            mResult = parser.convertProfile()
            embedFiles(parser)
        }.mResult!!
    }

    private fun check(profile: VpnProfile) = profile.checkProfile(RuntimeEnvironment.getApplication())

    @Test
    fun caGivenAsAMissingFileIsKeptAsWrittenAndTheProfileIsNotUsable() {
        val config = "client\nproto tcp\nremote 192.0.2.1 443\nauth-user-pass\nca missing-ca.crt\n"
        val missingFile = profile(config)
        assertEquals("missing-ca.crt", missingFile.mCaFilename)
        assertNotEquals(R.string.no_error_found, check(missingFile))
    }

    @Test
    fun authUserPassFileGivesTheProfileItsUserNameAndPassword() {
        File(Environment.getExternalStorageDirectory().apply { mkdirs() }, "login.txt").writeText("alice\ns3cret\n")
        val profile = profile("client\nremote 192.0.2.1 443\nauth-user-pass login.txt\n")
        assertEquals("alice", profile.mUsername)
        assertEquals("s3cret", profile.mPassword)
    }
}
