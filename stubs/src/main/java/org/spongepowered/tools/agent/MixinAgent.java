// Stand-in for Mixin: an agent that weaves the mixins named in its argument's configs into their targets with ASM.
package org.spongepowered.tools.agent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.SimpleRemapper;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TypeInsnNode;
import org.objectweb.asm.tree.VarInsnNode;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class MixinAgent implements Opcodes {
	public static void premain(String configs, Instrumentation instrumentation) throws Exception {
		Map<String, ClassNode> mixins = new HashMap<>();
		for (String config : configs.split(",")) {
			JsonObject json = JsonParser.parseReader(new InputStreamReader(ClassLoader.getSystemResourceAsStream(config))).getAsJsonObject();
			for (JsonElement name : json.getAsJsonArray("mixins")) {
				ClassNode mixin = new ClassNode();
				new ClassReader(ClassLoader.getSystemResourceAsStream((json.get("package").getAsString() + "." + name.getAsString()).replace('.', '/') + ".class")).accept(mixin, 0);
				// Only the first target class of each @Mixin is used, and a later mixin for the
				// same target replaces the earlier one; Mixin applies every mixin to each of its
				// targets.
				mixins.put(((List<?>) value(annotation(mixin.invisibleAnnotations, Mixin.class), "value")).stream().map(type -> ((Type) type).getInternalName()).findFirst().get(), mixin);
			}
		}
		instrumentation.addTransformer(new ClassFileTransformer() {
			public byte[] transform(ClassLoader loader, String name, Class<?> type, ProtectionDomain domain, byte[] bytes) {
				try {
					return mixins.containsKey(name) ? weave(bytes, mixins.get(name)) : null;
				} catch (RuntimeException e) {
					e.printStackTrace();
					throw e;
				}
			}
		});
	}

	static byte[] weave(byte[] bytes, ClassNode original) {
		ClassNode target = new ClassNode(), mixin = new ClassNode();
		new ClassReader(bytes).accept(target, 0);
		original.accept(new ClassRemapper(mixin, new SimpleRemapper(original.name, target.name)));
		for (FieldNode field : mixin.fields)
			if (annotation(field.invisibleAnnotations, Shadow.class) == null)
				target.fields.add(field);
		List<MethodNode> targetMethods = new ArrayList<>(target.methods), handlers = new ArrayList<>();
		InsnList initialisers = new InsnList();
		for (MethodNode method : mixin.methods)
			if (method.name.equals("<init>")) {
				boolean afterSuper = false;
				for (AbstractInsnNode insn : method.instructions) {
					if (afterSuper && insn.getOpcode() >= 0 && insn.getOpcode() != RETURN)
						initialisers.add(insn.clone(Map.of()));
					afterSuper |= insn instanceof MethodInsnNode call && call.name.equals("<init>") && call.owner.equals(mixin.superName);
				}
			} else if ((method.access & ACC_ABSTRACT) == 0) {
				target.methods.add(method);
				if (annotation(method.invisibleAnnotations, Inject.class) != null)
					handlers.add(method);
			}
		for (MethodNode method : targetMethods) {
			if (method.name.equals("<init>"))
				for (AbstractInsnNode insn : method.instructions.toArray())
					if (insn.getOpcode() == RETURN)
						method.instructions.insertBefore(insn, copy(initialisers));
			InsnList calls = new InsnList();
			for (MethodNode handler : handlers)
				if (((List<?>) value(annotation(handler.invisibleAnnotations, Inject.class), "method")).contains(method.name)) {
					calls.add(new VarInsnNode(ALOAD, 0));
					calls.add(new TypeInsnNode(NEW, Type.getInternalName(CallbackInfo.class)));
					calls.add(new InsnNode(DUP));
					calls.add(new MethodInsnNode(INVOKESPECIAL, Type.getInternalName(CallbackInfo.class), "<init>", "()V"));
					calls.add(new MethodInsnNode(INVOKESPECIAL, target.name, handler.name, handler.desc));
				}
			method.instructions.insert(calls);
		}
		ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
		target.accept(writer);
		return writer.toByteArray();
	}

	static InsnList copy(InsnList instructions) {
		InsnList copy = new InsnList();
		instructions.forEach(insn -> copy.add(insn.clone(Map.of())));
		return copy;
	}

	static AnnotationNode annotation(List<AnnotationNode> annotations, Class<?> type) {
		return annotations == null ? null : annotations.stream().filter(node -> node.desc.equals(Type.getDescriptor(type))).findFirst().orElse(null);
	}

	static Object value(AnnotationNode annotation, String name) {
		return annotation.values.get(annotation.values.indexOf(name) + 1);
	}
}
