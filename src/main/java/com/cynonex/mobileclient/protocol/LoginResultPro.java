/*
 * Defines LoginForAppSMsg, a protobuf lite message that declares no fields. Its parser walks the
 * whole input and skips each field, so any well-formed bytes decode to an empty message, and a
 * built instance encodes to zero bytes. The parser, Builder and default instance are linked in the
 * same way as in the other message classes.
 */
package com.cynonex.mobileclient.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * 登录结果（没有读取的字段）
 */
public final class LoginResultPro {
    private LoginResultPro() {
    }

    public static final class LoginForAppSMsg extends GeneratedMessageLite {
        private static final LoginForAppSMsg defaultInstance = new LoginForAppSMsg();
        public static Parser<LoginForAppSMsg> PARSER = new AbstractParser<LoginForAppSMsg>() {
            public LoginForAppSMsg parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new LoginForAppSMsg(input);
            }
        };

        private LoginForAppSMsg(CodedInputStream input) throws InvalidProtocolBufferException {
            boolean done = false;
            try {
                while (!done) {
                    // Reading stops at tag 0, which readTag returns at the end of input, or when
                    // skipField meets an end-group tag.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // No field numbers are matched, so each field is skipped and its value is
                        // lost.
                        default:
                            // 跳过未知字段，遇到 end-group 标签时结束
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Decoding errors keep the empty partial message attached; plain IOExceptions
                // below are converted to the same exception type.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            }
        }

        private LoginForAppSMsg() {
        }

        public static LoginForAppSMsg getDefaultInstance() {
            return defaultInstance;
        }

        public LoginForAppSMsg getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * With no required fields, every instance counts as initialized.
         */
        public final boolean isInitialized() {
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
        }

        /**
         * This is 0 in every case, consistent with writeTo writing nothing.
         */
        public int getSerializedSize() {
            return 0;
        }

        public Parser<LoginForAppSMsg> getParserForType() {
            return PARSER;
        }

        public static LoginForAppSMsg parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static LoginForAppSMsg.Builder newBuilder() {
            return new LoginForAppSMsg.Builder();
        }

        public LoginForAppSMsg.Builder newBuilderForType() {
            return newBuilder();
        }

        public LoginForAppSMsg.Builder toBuilder() {
            return newBuilder().mergeFrom(this);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<LoginForAppSMsg, LoginForAppSMsg.Builder> {
            private LoginForAppSMsg result = new LoginForAppSMsg();

            private Builder() {
            }

            public LoginForAppSMsg getDefaultInstanceForType() {
                return LoginForAppSMsg.getDefaultInstance();
            }

            public LoginForAppSMsg build() {
                return this.buildPartial();
            }

            public LoginForAppSMsg buildPartial() {
                // The returned instance is detached from the builder, which starts again on a
                // fresh empty one.
                LoginForAppSMsg built = this.result;
                this.result = new LoginForAppSMsg();
                this.mergeFrom(built);
                return built;
            }

            public final boolean isInitialized() {
                return true;
            }

            public LoginForAppSMsg.Builder mergeFrom(LoginForAppSMsg other) {
                return this;
            }

            /**
             * Parses the whole stream, then merges a result that has nothing to merge.
             */
            public LoginForAppSMsg.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return this.mergeFrom(LoginForAppSMsg.PARSER.parsePartialFrom(input, extensionRegistry));
            }
        }
    }
}
