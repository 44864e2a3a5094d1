/*
 * Splits a cumulative little-endian byte stream into messages in two passes, keeping the
 * half-built message in the session attribute "nac-msg-pack" between calls. With no pending
 * message it reads one header-sized block: heartbeats go out as a wrapped copy of those bytes,
 * while any other block becomes the header of a new MsgPack from iMsgProtocol. On a later pass,
 * once the body length reported by that MsgPack is buffered, it reads the body and emits the
 * MsgPack.
 */
package com.melnoro.baseUtil.connpool.mina;

import java.nio.ByteOrder;
import java.nio.charset.Charset;

import org.apache.log4j.Logger;
import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.CumulativeProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;

public class MsgProtocolDecoder extends CumulativeProtocolDecoder {

	static final Logger log = Logger.getLogger(MsgProtocolDecoder.class);
	private Charset charset = null;
	/**
	 * Supplies the header size, the heartbeat tests and the MsgPack factory that doDecode relies
	 * on.
	 */
	IMsgProtocol iMsgProtocol = null;

	public MsgProtocolDecoder(Charset charset, IMsgProtocol iMsgProtocol) {
		super();
		this.charset = charset;
		this.iMsgProtocol = iMsgProtocol;
	}

	public MsgProtocolDecoder() {
		this(Charset.defaultCharset(), (IMsgProtocol)null);
	}

	/**
	 * 
	 * @param session
	 * @param in 累积的接收数据
	 * @param out 输出一个经过解析后的对象
	 */
	@Override
	protected boolean doDecode(IoSession session, IoBuffer in, ProtocolDecoderOutput out) throws Exception {

		in.order(ByteOrder.LITTLE_ENDIAN); // 设置字节序为小端序

		// A non-null value means a header was already consumed and this pass must read that
		// message's body.
		MsgPack msgPack = (MsgPack) session.getAttribute("nac-msg-pack");
		if (msgPack == null) {
			// 消息头未收全时等待更多数据
			if (in.remaining() < iMsgProtocol.getHeartbeatSize())
				return false;

			// Header and heartbeat share one size, so the same block is first tested as a
			// heartbeat and otherwise used as a header.
			byte[] bsMsgHead = new byte[iMsgProtocol.getHeartbeatSize()];
			in.get(bsMsgHead);

			// 心跳包直接原样输出
			if (iMsgProtocol.isReqHeartbeat(bsMsgHead) || iMsgProtocol.isResHeartbeat(bsMsgHead)) {
				out.write(IoBuffer.wrap(bsMsgHead));
				session.removeAttribute("nac-msg-pack");
				return true;
			}

			msgPack = iMsgProtocol.createMsgPack();
			msgPack.setMsgHead(bsMsgHead);
			session.setAttribute("nac-msg-pack", msgPack);
			// Returning true lets the cumulative decoder call again while bytes remain, so a body
			// already in the buffer is decoded in the same read.
			return true;
		}

		// Clearing the pending header and returning false leaves the unread bytes in the buffer,
		// to be parsed as a new header on the next call.
		if (msgPack.getMsgBodyLen() == -1) {
			log.debug("\u6536\u5230\u5f02\u5e38\u6570\u636e\uff0c\u4e0d\u505a\u5904\u7406");
			// 丢弃这个包头，下一批数据从新的包头开始解析
			session.removeAttribute("nac-msg-pack");
			return false;
		}
		int intRemaining = in.remaining();

		int intBodyLenTmp = msgPack.getMsgBodyLen();
		// With a body length of 100 and only 60 bytes buffered, this returns false and the 60
		// bytes are kept until more arrive.
		if (intRemaining < msgPack.getMsgBodyLen()) {
			log.debug("\u7f13\u51b2\u533a\u4e2d\u6570\u636e\u4e0d\u591f(" + intRemaining + "<" + msgPack.getMsgBodyLen() + "");
			return false;
		}

		byte[] bsMsgBody = new byte[intBodyLenTmp];
		in.get(bsMsgBody); // 读取消息数据，按照前面设置的偏移量读
		msgPack.setMsgObject(bsMsgBody);

		// Cleared before output so the next doDecode call starts from a header again.
		session.removeAttribute("nac-msg-pack");
		// 解析完一个数据包后，把内容放出去。解析完成的数据包，可能是两个读取的IoBuffer拼出来的

		out.write(msgPack);
		return true;
	}

	@Override
	public void dispose(IoSession session) throws Exception {
	}

	@Override
	public void finishDecode(IoSession session, ProtocolDecoderOutput out) throws Exception {
	}
    
}
