/*
 * Holds a protocol buffers lite message with two int32 fields, each tracked by a presence bit,
 * together with its parser and a mutable builder. Decoding runs through PARSER into the stream
 * constructor, which reads tags until end of input and keeps unrecognised fields as raw bytes.
 * Encoding goes through getSerializedSize and then writeTo, which emit only fields whose presence
 * bit is set, followed by the kept unknown bytes. Messages are made by setting fields on a Builder
 * and calling build, which rejects a message lacking either field, or buildPartial, which does not
 * check.
 */
package com.cynonex.mobileclient.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class PlayerStatusMsgProto {
    private PlayerStatusMsgProto() {
    }

    /**
     * No extensions are declared for this message type, so nothing is added to the registry.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Read-only view shared by the message and its builder, so callers can query either through
     * the same has/get pairs.
     */
    public interface PlayerStatusMsgOrBuilder extends MessageLiteOrBuilder {
        boolean hasMusicPlayer();

        int getMusicPlayer();

        boolean hasStoryPlayer();

        int getStoryPlayer();
    }

    public static final class PlayerStatusMsg extends GeneratedMessageLite implements PlayerStatusMsgProto.PlayerStatusMsgOrBuilder {
        /**
         * Created with the no-init constructor and zeroed in the static block; both presence bits
         * are clear, so isInitialized reports false for it.
         */
        private static final PlayerStatusMsgProto.PlayerStatusMsg defaultInstance = new PlayerStatusMsgProto.PlayerStatusMsg(true);
        public static final int MUSICPLAYER_FIELD_NUMBER = 1;
        /**
         * Presence bits: value 1 marks musicPlayer_ and value 2 marks storyPlayer_, so a message
         * with both fields set holds 3.
         */
        private int bitField0_;
        private int musicPlayer_;
        public static final int STORYPLAYER_FIELD_NUMBER = 2;
        private int storyPlayer_;
        private final ByteString unknownFields;
        /**
         * Cache for isInitialized: -1 means not yet checked, 0 means a required field is missing,
         * 1 means both are present.
         */
        private byte memoizedIsInitialized;
        /**
         * Stays -1 until getSerializedSize first computes the size; later calls return the cached
         * value.
         */
        private int memoizedSerializedSize;
        private static final long serialVersionUID = 0L;
        /**
         * parsePartialFrom skips the required-field check; the parseFrom variants inherited from
         * AbstractParser add that check, so parsing bytes that lack either field throws.
         */
        public static Parser<PlayerStatusMsgProto.PlayerStatusMsg> PARSER = new AbstractParser<PlayerStatusMsgProto.PlayerStatusMsg>() {
            public PlayerStatusMsgProto.PlayerStatusMsg parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new PlayerStatusMsgProto.PlayerStatusMsg(input, extensionRegistry);
            }
        };

        private PlayerStatusMsg(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            // Without these resets, Java's default of 0 would read as a cached "incomplete" flag
            // and a cached size of 0.
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.initFields();
            // Unrecognised fields are copied here in wire form so writeTo can emit them back.
            ByteString.Output unknownFieldsOutput = ByteString.newOutput();
            CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFieldsOutput);
            boolean done = false;

            try {
                while(!done) {
                    // A tag is the field number shifted left by three plus the wire type, so 8 is
                    // field 1 as a varint and 16 is field 2 as a varint; readTag returns 0 at end
                    // of input.
                    int tag = input.readTag();
                    switch(tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            // If the field appears more than once, the last value wins and the bit
                            // simply stays set.
                            this.bitField0_ |= 1;
                            this.musicPlayer_ = input.readInt32();
                            break;
                        case 16:
                            this.bitField0_ |= 2;
                            this.storyPlayer_ = input.readInt32();
                            break;
                        default:
                            // parseUnknownField copies the field into the unknown-field buffer and
                            // returns false on an end-group tag, which stops the loop.
                            if (!this.parseUnknownField(input, unknownFieldsCodedOutput, extensionRegistry, tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaching this partly filled message lets Builder.mergeFrom recover the fields
                // read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O failures are rewrapped so callers see one exception type, still
                // carrying the partial message.
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                try {
                    unknownFieldsCodedOutput.flush();
                } catch (IOException e) {
                } finally {
                    // Runs on both success and failure, so the final unknownFields is assigned
                    // even when parsing throws.
                    this.unknownFields = unknownFieldsOutput.toByteString();
                }

                this.makeExtensionsImmutable();
            }

        }

        /**
         * Used by Builder.buildPartial, which fills the field values and presence bits after this
         * constructor returns.
         */
        private PlayerStatusMsg(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Used only for defaultInstance; its field values are set later by the static block.
         */
        private PlayerStatusMsg(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = ByteString.EMPTY;
        }

        public static PlayerStatusMsgProto.PlayerStatusMsg getDefaultInstance() {
            return defaultInstance;
        }

        public PlayerStatusMsgProto.PlayerStatusMsg getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Both fields are required. Example: with only musicPlayer set, bitField0_ is 1,
         * hasStoryPlayer fails, the cache becomes 0, and every later call returns false at once.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != 1) {
                if (isInitialized == 0) {
                    return false;
                } else if (!this.hasMusicPlayer()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                } else if (!this.hasStoryPlayer()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                } else {
                    this.memoizedIsInitialized = 1;
                    return true;
                }
            } else {
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            // Called only to fill memoizedSerializedSize; its return value is not used here.
            this.getSerializedSize();
            // Known fields are written in field-number order and unknown bytes after them, so
            // unknown fields read between known ones move to the end when re-encoded.
            if ((this.bitField0_ & 1) == 1) {
                output.writeInt32(1, this.musicPlayer_);
            }

            if ((this.bitField0_ & 2) == 2) {
                output.writeInt32(2, this.storyPlayer_);
            }

            output.writeRawBytes(this.unknownFields);
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                // Example: musicPlayer 5 costs 1 tag byte plus 1 value byte, and storyPlayer 300
                // costs 1 plus 2, giving 5. A negative int32 is sign-extended to a 10-byte varint,
                // so -1 costs 11.
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size += CodedOutputStream.computeInt32Size(1, this.musicPlayer_);
                }

                if ((this.bitField0_ & 2) == 2) {
                    size += CodedOutputStream.computeInt32Size(2, this.storyPlayer_);
                }

                size += this.unknownFields.size();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        /**
         * Java serialization uses whatever replacement object the superclass returns, not this
         * object's fields directly.
         */
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public Parser<PlayerStatusMsgProto.PlayerStatusMsg> getParserForType() {
            return PARSER;
        }

        /**
         * Every parseFrom overload delegates to PARSER and so rejects input missing either field;
         * parseDelimitedFrom first reads a varint length prefix and returns null when the stream
         * is already at its end.
         */
        public static PlayerStatusMsgProto.PlayerStatusMsg parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PlayerStatusMsgProto.PlayerStatusMsg parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PlayerStatusMsgProto.PlayerStatusMsg parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PlayerStatusMsgProto.PlayerStatusMsg parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PlayerStatusMsgProto.PlayerStatusMsg parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static PlayerStatusMsgProto.PlayerStatusMsg parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static PlayerStatusMsgProto.PlayerStatusMsg parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static PlayerStatusMsgProto.PlayerStatusMsg parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static PlayerStatusMsgProto.PlayerStatusMsg parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static PlayerStatusMsgProto.PlayerStatusMsg parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static PlayerStatusMsgProto.PlayerStatusMsg.Builder newBuilder() {
            return PlayerStatusMsgProto.PlayerStatusMsg.Builder.create();
        }

        public PlayerStatusMsgProto.PlayerStatusMsg.Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies only the present fields of the prototype, plus its unknown bytes, into a fresh
         * builder.
         */
        public static PlayerStatusMsgProto.PlayerStatusMsg.Builder newBuilder(PlayerStatusMsgProto.PlayerStatusMsg prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public PlayerStatusMsgProto.PlayerStatusMsg.Builder toBuilder() {
            return newBuilder(this);
        }

        static {
            // Runs after defaultInstance and PARSER are assigned, giving the default instance zero
            // values.
            defaultInstance.initFields();
        }

        public boolean hasMusicPlayer() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * Returns 0 when the field is absent, so use hasMusicPlayer to tell absent from an
         * explicit 0.
         */
        public int getMusicPlayer() {
            return this.musicPlayer_;
        }

        public boolean hasStoryPlayer() {
            return (this.bitField0_ & 2) == 2;
        }

        public int getStoryPlayer() {
            return this.storyPlayer_;
        }

        private void initFields() {
            this.musicPlayer_ = 0;
            this.storyPlayer_ = 0;
        }

        /**
         * Mutable counterpart of the message; it keeps its own presence bits with the same layout,
         * which buildPartial copies across.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<PlayerStatusMsgProto.PlayerStatusMsg, PlayerStatusMsgProto.PlayerStatusMsg.Builder> implements PlayerStatusMsgProto.PlayerStatusMsgOrBuilder {
            private int bitField0_;
            private int musicPlayer_;
            private int storyPlayer_;

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            private static PlayerStatusMsgProto.PlayerStatusMsg.Builder create() {
                return new PlayerStatusMsgProto.PlayerStatusMsg.Builder();
            }

            /**
             * Resets both value and presence bit, so afterwards build throws until both fields are
             * set again.
             */
            public PlayerStatusMsgProto.PlayerStatusMsg.Builder clear() {
                super.clear();
                this.musicPlayer_ = 0;
                this.bitField0_ &= ~1;
                this.storyPlayer_ = 0;
                this.bitField0_ &= ~2;
                return this;
            }

            /**
             * Goes through buildPartial, so it works on an incomplete builder and copies the field
             * values, bits and unknown bytes.
             */
            public PlayerStatusMsgProto.PlayerStatusMsg.Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public PlayerStatusMsgProto.PlayerStatusMsg getDefaultInstanceForType() {
                return PlayerStatusMsgProto.PlayerStatusMsg.getDefaultInstance();
            }

            /**
             * Throws the unchecked exception from newUninitializedMessageException when either
             * field is missing, rather than returning a half-filled message.
             */
            public PlayerStatusMsgProto.PlayerStatusMsg build() {
                PlayerStatusMsgProto.PlayerStatusMsg result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public PlayerStatusMsgProto.PlayerStatusMsg buildPartial() {
                // Values are copied whether set or not, since an unset value is already 0; only
                // the bits set in the builder carry over. The copied ints do not change when the
                // builder changes later.
                PlayerStatusMsgProto.PlayerStatusMsg result = new PlayerStatusMsgProto.PlayerStatusMsg(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.musicPlayer_ = this.musicPlayer_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                result.storyPlayer_ = this.storyPlayer_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            public PlayerStatusMsgProto.PlayerStatusMsg.Builder mergeFrom(PlayerStatusMsgProto.PlayerStatusMsg other) {
                // Identity check: the default instance has no fields and no unknown bytes, so
                // merging it would change nothing.
                if (other == PlayerStatusMsgProto.PlayerStatusMsg.getDefaultInstance()) {
                    return this;
                } else {
                    // Present fields in other overwrite this builder's values, and absent ones
                    // leave them alone. Example: builder musicPlayer 3 merged with other holding
                    // only storyPlayer 7 gives 3 and 7.
                    if (other.hasMusicPlayer()) {
                        this.setMusicPlayer(other.getMusicPlayer());
                    }

                    if (other.hasStoryPlayer()) {
                        this.setStoryPlayer(other.getStoryPlayer());
                    }

                    // Unknown bytes are appended, so merging the same message twice repeats its
                    // unknown bytes.
                    this.setUnknownFields(this.getUnknownFields().concat(other.unknownFields));
                    return this;
                }
            }

            public final boolean isInitialized() {
                // Not cached, because the builder's fields can change between calls.
                return this.hasMusicPlayer() && this.hasStoryPlayer();
            }

            public PlayerStatusMsgProto.PlayerStatusMsg.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                PlayerStatusMsgProto.PlayerStatusMsg parsedMessage = null;

                try {
                    // On a parse error, the unfinished message is merged in the finally block
                    // before the exception propagates, so the builder keeps the fields read so
                    // far.
                    parsedMessage = PlayerStatusMsgProto.PlayerStatusMsg.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (PlayerStatusMsgProto.PlayerStatusMsg)e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public boolean hasMusicPlayer() {
                return (this.bitField0_ & 1) == 1;
            }

            public int getMusicPlayer() {
                return this.musicPlayer_;
            }

            /**
             * Any value, including 0, marks the field present, so setMusicPlayer(0) is written to
             * the wire while an unset field is not.
             */
            public PlayerStatusMsgProto.PlayerStatusMsg.Builder setMusicPlayer(int value) {
                this.bitField0_ |= 1;
                this.musicPlayer_ = value;
                return this;
            }

            /**
             * Clears the bit as well as the value, so the field is omitted from encoding and build
             * fails until it is set again.
             */
            public PlayerStatusMsgProto.PlayerStatusMsg.Builder clearMusicPlayer() {
                this.bitField0_ &= ~1;
                this.musicPlayer_ = 0;
                return this;
            }

            public boolean hasStoryPlayer() {
                return (this.bitField0_ & 2) == 2;
            }

            public int getStoryPlayer() {
                return this.storyPlayer_;
            }

            /**
             * Like setMusicPlayer, setting even 0 marks the field present.
             */
            public PlayerStatusMsgProto.PlayerStatusMsg.Builder setStoryPlayer(int value) {
                this.bitField0_ |= 2;
                this.storyPlayer_ = value;
                return this;
            }

            public PlayerStatusMsgProto.PlayerStatusMsg.Builder clearStoryPlayer() {
                this.bitField0_ &= ~2;
                this.storyPlayer_ = 0;
                return this;
            }
        }
    }
}
