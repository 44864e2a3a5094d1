/*
 * Supplies Mina's codec filter with a new MsgProtocolDecoder and MsgProtocolEncoder on each call,
 * both sharing one charset and the caller's IMsgProtocol.
 */
package com.melnoro.baseUtil.connpool.mina;

import java.nio.charset.Charset;

import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFactory;
import org.apache.mina.filter.codec.ProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolEncoder;

/**
 * 
 * Description:     通信消息包协议，包括打包和解包过程，消息包字节需要定制化 
 */
public class MsgProtocol implements ProtocolCodecFactory {

    private Charset charset = Charset.forName("UTF-8");
    private IMsgProtocol iMsgProtocol = null;

    public MsgProtocol(IMsgProtocol iMsgProtocol) {
        this.iMsgProtocol = iMsgProtocol;

        // Without a protocol the charset stays UTF-8; with one, its getCharset name must be a
        // charset Java recognises, or Charset.forName throws here.
        if (this.iMsgProtocol != null) {
            this.charset = Charset.forName(iMsgProtocol.getCharset());
        }
    }

    public ProtocolDecoder getDecoder(IoSession session) throws Exception {

        return new MsgProtocolDecoder(charset, iMsgProtocol);
    }

    public ProtocolEncoder getEncoder(IoSession session) throws Exception {

        return new MsgProtocolEncoder(charset, this.iMsgProtocol);
    }

}
