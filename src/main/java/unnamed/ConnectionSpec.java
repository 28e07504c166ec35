/*
 * Describes the TLS rules a socket connection may use, or a plain connection with no TLS. The
 * static block builds specs through ConnectionSpecBuilder and keeps the modern one and a cleartext
 * one in constants. The getters turn the stored name arrays into unmodifiable typed lists, where a
 * null array means no restriction and prints as "[all enabled]". isCompatible tests a socket's
 * enabled protocols and cipher suites against the spec. equals and hashCode look only at the tls
 * flag for cleartext specs.
 */
package unnamed;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.net.ssl.SSLSocket;

public final class ConnectionSpec {
    public static final ConnectionSpec MODERN_TLS;
    public static final ConnectionSpec CLEARTEXT;
    /**
     * When false, equals, hashCode and toString ignore the other three fields, and isCompatible
     * returns false.
     */
    public final boolean tls;
    public final boolean supportsTlsExtensions;
    /**
     * Suite names as stored; null means any suite the socket has enabled passes the check in
     * isCompatible.
     */
    public final String[] cipherSuites;
    public final String[] tlsVersions;

    static {
        // The nine entries here are the same as the first nine of approvedSuites, and copyOf with
        // the full length copies each array before it goes to a builder.
        CipherSuite[] restrictedSuites = {CipherSuite.r, CipherSuite.s, CipherSuite.t, CipherSuite.l, CipherSuite.n, CipherSuite.m, CipherSuite.o, CipherSuite.q, CipherSuite.p};
        CipherSuite[] approvedSuites = {CipherSuite.r, CipherSuite.s, CipherSuite.t, CipherSuite.l, CipherSuite.n, CipherSuite.m, CipherSuite.o, CipherSuite.q, CipherSuite.p, CipherSuite.j, CipherSuite.k, CipherSuite.h, CipherSuite.i, CipherSuite.f, CipherSuite.g, CipherSuite.e};
        ConnectionSpecBuilder restrictedBuilder = new ConnectionSpecBuilder();
        restrictedBuilder.cipherSuites(Arrays.copyOf(restrictedSuites, 9));
        restrictedBuilder.tlsVersions(TlsVersion.TLS_1_3, TlsVersion.TLS_1_2);
        restrictedBuilder.supportsTlsExtensions = true;
        restrictedBuilder.build();
        ConnectionSpecBuilder modernBuilder = new ConnectionSpecBuilder();
        modernBuilder.cipherSuites(Arrays.copyOf(approvedSuites, 16));
        modernBuilder.tlsVersions(TlsVersion.TLS_1_3, TlsVersion.TLS_1_2);
        modernBuilder.supportsTlsExtensions = true;
        MODERN_TLS = modernBuilder.build();
        ConnectionSpecBuilder compatibleBuilder = new ConnectionSpecBuilder();
        compatibleBuilder.cipherSuites(Arrays.copyOf(approvedSuites, 16));
        compatibleBuilder.tlsVersions(TlsVersion.TLS_1_3, TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0);
        compatibleBuilder.supportsTlsExtensions = true;
        compatibleBuilder.build();
        // Built directly with null arrays and tls false, so toString prints the short form and
        // hashCode returns 17.
        CLEARTEXT = new ConnectionSpec(false, false, null, null);
    }

    public ConnectionSpec(boolean tls, boolean supportsTlsExtensions, String[] cipherSuites, String[] tlsVersions) {
        this.tls = tls;
        this.supportsTlsExtensions = supportsTlsExtensions;
        this.cipherSuites = cipherSuites;
        this.tlsVersions = tlsVersions;
    }

    /**
     * Looks up each stored name with CipherSuite.Companion.forJavaName and keeps array order; a
     * null array gives null rather than an empty list.
     */
    public final List getCipherSuites() {
        String[] that = this.cipherSuites;
        if (that != null) {
            Collection collection = new ArrayList(that.length);
            for (String str : that) {
                collection.add(CipherSuite.Companion.forJavaName(str));
            }
            return CollectionUtils.toUnmodifiableList(collection);
        } else {
            return null;
        }
    }

    public final boolean isCompatible(SSLSocket socket) {
        if (this.tls) {
            String[] that2 = this.tlsVersions;
            // The protocol check passes when tlsVersions is null or IoUtils.intersects accepts it
            // against the socket's enabled protocols in natural order; only then are cipher suites
            // tested the same way with CipherSuite.BY_NAME.
            if (that2 == null || IoUtils.intersects(that2, socket.getEnabledProtocols(), ComparatorUtils.NATURAL_ORDER)) {
                String[] that = this.cipherSuites;
                return that == null || IoUtils.intersects(that, socket.getEnabledCipherSuites(), CipherSuite.BY_NAME);
            }
        }
        return false;
    }

    public final List getTlsVersions() {
        String[] that = this.tlsVersions;
        if (that != null) {
            ArrayList arrayList = new ArrayList(that.length);
            for (String str : that) {
                arrayList.add(LauncherAppsCompat.parseTlsVersion(str));
            }
            return CollectionUtils.toUnmodifiableList(arrayList);
        } else {
            return null;
        }
    }

    @Override
    public final boolean equals(Object that) {
        // A null argument fails the instanceof test and returns false.
        if (!(that instanceof ConnectionSpec)) {
            return false;
        }
        if (that == this) {
            return true;
        }
        ConnectionSpec connectionSpec = (ConnectionSpec) that;
        boolean otherTls = connectionSpec.tls;
        boolean thisTls = this.tls;
        if (thisTls != otherTls) {
            return false;
        }
        // Two cleartext specs are equal whatever their arrays hold, while TLS specs compare their
        // arrays by content.
        return !thisTls || (Arrays.equals(this.cipherSuites, connectionSpec.cipherSuites) && Arrays.equals(this.tlsVersions, connectionSpec.tlsVersions) && this.supportsTlsExtensions == connectionSpec.supportsTlsExtensions);
    }

    @Override
    public final int hashCode() {
        if (this.tls) {
            String[] that = this.cipherSuites;
            int extensionsHash = 0;
            // 527 is 17 times 31; arrays are hashed by content to match Arrays.equals in equals,
            // and a null array adds 0.
            int hashCode = ((527 + (that != null ? Arrays.hashCode(that) : 0)) * 31) + (tlsVersions != null ? Arrays.hashCode(tlsVersions) : 0);
            if (!supportsTlsExtensions) {
                // Adds 0 when extensions are supported and 1 when they are not.
                extensionsHash = 1;
            }
            return (hashCode * 31) + extensionsHash;
        }
        return 17;
    }

    @Override
    public final String toString() {
        if (!this.tls) {
            return "ConnectionSpec()";
        }
        return "ConnectionSpec(cipherSuites=" + Objects.toString(getCipherSuites(), "[all enabled]") + ", tlsVersions=" + Objects.toString(getTlsVersions(), "[all enabled]") + ", supportsTlsExtensions=" + supportsTlsExtensions + ")";
    }
}
