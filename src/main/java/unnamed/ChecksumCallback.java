/*
 * Receives the package checksums and passes on the first whole-file SHA-256 digest, encoded
 * according to kind. Kind 0 encodes with the default DigestEncoder without padding and writes to a
 * ChecksumSinkImpl, giving an empty string for a null list, no match or any error. Kind 1 writes
 * two hex digits per byte and gives null in those cases. Any other kind encodes as kind 0 does but
 * reports to a ChecksumListener.
 */
package unnamed;

import android.content.pm.ApkChecksum;
import android.content.pm.Checksum;
import android.content.pm.PackageManager;

import java.util.List;

public final class ChecksumCallback implements PackageManager.OnChecksumsReadyListener {
    public final int kind;
    public final Object target;

    /**
     * Defaults to kind 0 with a new ChecksumSinkImpl as its target.
     */
    public ChecksumCallback() {
        this.kind = 0;
        this.target = new ChecksumSinkImpl();
    }

    @Override
    public final void onChecksumsReady(List<ApkChecksum> checksums) {
        int i = 0;
        switch (this.kind) {
            case 0:
                if (checksums == null) {
                    ((ChecksumSinkImpl) this.target).set("");
                } else {
                    try {
                        int size = checksums.size();
                        for (; i < size; i++) {
                            ApkChecksum apkChecksum = checksums.get(i);
                            // Only the first whole-file SHA-256 entry is used; other checksum
                            // types are skipped.
                            if (apkChecksum.getType() == Checksum.TYPE_WHOLE_SHA256) {
                                ChecksumSink sink = (ChecksumSinkImpl) this.target;
                                DigestEncoder encoder = DigestEncoder.defaultEncoder.omitPadding();
                                byte[] digest = apkChecksum.getValue();
                                sink.set(encoder.encode(digest.length, digest));
                                return;
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                    ((ChecksumSinkImpl) this.target).set("");
                }
                return;
            case 1: {
                ChecksumSink sink2 = (ChecksumSinkImpl) this.target;
                if (checksums == null) {
                    sink2.set(null);
                } else {
                    try {
                        int size2 = checksums.size();
                        for (int j = 0; j < size2; j++) {
                            ApkChecksum apkChecksum2 = checksums.get(j);
                            if (apkChecksum2.getType() == Checksum.TYPE_WHOLE_SHA256) {
                                byte[] digest = apkChecksum2.getValue();
                                int length = digest.length;
                                char[] cArr = new char[length + length];
                                for (; i < digest.length; i++) {
                                    byte b = digest[i];
                                    char[] hexDigits = HexUtils.HEX_DIGITS;
                                    // Each byte becomes two characters at positions 2i and 2i+1:
                                    // for byte 0xA7 the index (b & 0xff) >>> 4 is 10 and b & 0xf
                                    // is 7. Masking with 0xff keeps negative bytes from giving a
                                    // negative index.
                                    char high = hexDigits[(b & 0xff) >>> 4];
                                    int pos = i + i;
                                    cArr[pos] = high;
                                    cArr[pos + 1] = hexDigits[b & 0xf];
                                }
                                sink2.set(new String(cArr));
                                return;
                            }
                        }
                        // With no matching entry kind 1 writes null, not the empty string kind 0
                        // uses.
                        sink2.set(null);
                        return;
                    } catch (Throwable ignored) {
                        sink2.set(null);
                    }
                }
                return;
            }
            default: {
                ChecksumListener checksumListener = (ChecksumListener) this.target;
                if (checksums == null) {
                    checksumListener.onChecksum("");
                } else {
                    try {
                        int size3 = checksums.size();
                        for (; i < size3; i++) {
                            ApkChecksum apkChecksum3 = checksums.get(i);
                            if (apkChecksum3.getType() == Checksum.TYPE_WHOLE_SHA256) {
                                DigestEncoder encoder = DigestEncoder.defaultEncoder.omitPadding();
                                byte[] digest = apkChecksum3.getValue();
                                checksumListener.onChecksum(encoder.encode(digest.length, digest));
                                return;
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                    checksumListener.onChecksum("");
                }
                return;
            }
        }
    }

    /**
     * Kinds 0 and 1 cast the target to ChecksumSinkImpl and other kinds cast it to
     * ChecksumListener, so a target of the other type fails when the checksums arrive.
     */
    public ChecksumCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
