/*
 * Turns an outgoing MsgPack or String into a little-endian buffer of its bytes and writes and
 * flushes it at once. A MsgPack supplies its own bytes through getMsgBytes with the configured
 * charset, while a String is converted with the same charset. Objects of any other type produce no
 * output.
 */
package com.melnoro.baseUtil.connpool.mina;

import java.nio.ByteOrder;
import java.nio.charset.Charset;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolEncoderAdapter;
import org.apache.mina.filter.codec.ProtocolEncoderOutput;

/**
 * 编码器.只编码MsgPack和String类型的消息
 * 
 *
 */
public class MsgProtocolEncoder extends ProtocolEncoderAdapter {

	private Charset charset = null;

	public MsgProtocolEncoder(Charset charset, IMsgProtocol iMsgProtocol) {
		super();
		this.charset = charset;
	}

	public MsgProtocolEncoder() {
		this(Charset.defaultCharset(), (IMsgProtocol) null);
	}

	@Override
	public void encode(IoSession session, Object message, ProtocolEncoderOutput out) throws Exception {
		if (message instanceof MsgPack) {
			MsgPack msgPack = (MsgPack) message;
			// getMsgLength only sets the starting capacity; auto-expand lets put grow the buffer
			// if the bytes turn out longer.
			IoBuffer buff = IoBuffer.allocate(msgPack.getMsgLength());
			buff.order(ByteOrder.LITTLE_ENDIAN); // 设置字节序为小端序
			buff.setAutoExpand(true);
			byte[] bsMsg = msgPack.getMsgBytes(charset);
			if (bsMsg != null) {
				buff.put(bsMsg);
			}
			// Flip sets the limit to the bytes written and the position to zero, so only the
			// message bytes are sent.
			buff.flip();
			out.write(buff);
			out.flush();
			buff.free();
		} else if (message instanceof String) {
			String strMsg = (String) message;
			// String length counts chars, not bytes, so a multi-byte charset can need more room,
			// which auto-expand covers.
			IoBuffer buff = IoBuffer.allocate(strMsg.length());
			buff.order(ByteOrder.LITTLE_ENDIAN); // 设置字节序为小端序
			buff.setAutoExpand(true);
			byte[] bsMsg = strMsg.getBytes(charset);
			if (bsMsg != null) {
				buff.put(bsMsg);
			}
			buff.flip();
			out.write(buff);
			out.flush();
			buff.free();
		}

	}

	@Override
	public void dispose(IoSession session) throws Exception {

	}

}
