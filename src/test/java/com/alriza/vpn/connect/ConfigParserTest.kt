package com.alriza.vpn.connect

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
import java.io.StringReader

/** The profile conversion ConnectViewModel.buildProfile runs on the server's client configuration. */
@RunWith(RobolectricTestRunner::class)
class ConfigParserTest {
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
    fun badConfigsAreRefused() {
        val good = "client\nproto tcp\nremote 192.0.2.1 443\nremote 192.0.2.2 443\nauth-user-pass\n<ca>\nCERT\n</ca>\n"
        assertEquals(R.string.no_error_found, check(profile(good)))

        for (bad in listOf(good.replace("</ca>\n", ""), good.replace("proto tcp", "proto sctp"), "remote\n")) {
            try {
                profile(bad)
                throw AssertionError("parsed: $bad")
            } catch (expected: ConfigParser.ConfigParseError) {
            }
        }
        // A CA named by a file that is nowhere to be found is kept as written, and the profile is not usable.
        val missingFile = profile(good.replace("<ca>\nCERT\n</ca>\n", "ca missing-ca.crt\n"))
        assertEquals("missing-ca.crt", missingFile.mCaFilename)
        assertNotEquals(R.string.no_error_found, check(missingFile))
    }
}
