/*
 * Value record of a call's status, message, data and optional response info, built field by field
 * or from a CallException.
 */
package unnamed;

import java.util.Objects;

public final class ResponseRecord {
    public final String data;
    public final String message;
    public final int status;
    public ResponseInfoWrapper response;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResponseRecord)) {
            return false;
        }
        ResponseRecord responseRecord = (ResponseRecord) obj;
        if (this.status != responseRecord.status) {
            return false;
        }
        // message and data are compared with equals on this record's own values, so both must be
        // non-null here; response may be null on either side.
        if (!this.message.equals(responseRecord.message)) {
            return false;
        }
        if (!Objects.equals(this.response, responseRecord.response)) {
            return false;
        }
        return this.data.equals(responseRecord.data);
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields equals compares, so equal records get equal hashes.
        return Objects.hash(this.status, this.message, this.data, this.response);
    }

    public ResponseRecord(int status, String message, String data, ResponseInfoWrapper response) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.response = response;
    }

    public ResponseRecord(CallException error) {
        this.status = error.status;
        this.message = (String) error.message;
        this.data = (String) error.data;
        ResponseInfo info = error.responseInfo;
        // Without response info the response field stays null, which equals and hashCode both
        // accept.
        if (info != null) {
            this.response = new ResponseInfoWrapper(info);
        }
    }
}
